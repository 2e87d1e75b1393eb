/*
 * Registers lambda observers on a Lifecycle, each firing for one chosen event; the named helpers
 * only fix which event is passed to onEvent.
 */
package gr.miratra

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Nothing here removes the observer, so the action runs on every matching event, e.g. each
 * ON_RESUME, and an observer added late is still brought up to the current state.
 */
inline fun Lifecycle.onEvent(event: Lifecycle.Event, noinline action: () -> Unit) {
    addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, currentEvent: Lifecycle.Event) {
            if (event == currentEvent) action()
        }
    })
}

inline fun Lifecycle.onCreate(noinline action: () -> Unit) {
    onEvent(Lifecycle.Event.ON_CREATE, action)
}

inline fun Lifecycle.onResume(noinline action: () -> Unit) {
    onEvent(Lifecycle.Event.ON_RESUME, action)
}

inline fun Lifecycle.onStart(noinline action: () -> Unit) {
    onEvent(Lifecycle.Event.ON_START, action)
}

inline fun Lifecycle.onPause(noinline action: () -> Unit) {
    onEvent(Lifecycle.Event.ON_PAUSE, action)
}

inline fun Lifecycle.onStop(noinline action: () -> Unit) {
    onEvent(Lifecycle.Event.ON_STOP, action)
}

inline fun Lifecycle.onDestroy(noinline action: () -> Unit) {
    onEvent(Lifecycle.Event.ON_DESTROY, action)
}
