package app.core

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.AppState
import app.Msg
import app.appState
import app.send
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import zoom.Lens

val gson = Gson()

// Writes the part of the app state that [ref] points at into the saved bundle as JSON and puts it back on restore.
inline fun <reified A> AppCompatActivity.saveAndRestore(ref: Lens<AppState, A>) {
    supportFragmentManager
        .run {
            // commitNow adds the fragment before returning, so the lookup just below finds it, and
            // later calls reuse the same instance.
            if (findFragmentByTag(BundleSaver::class.java.name) == null) {
                beginTransaction().add(BundleSaver::class.java.newInstance(), BundleSaver::class.java.name)
                    .commitNow()
            }

            (findFragmentByTag(BundleSaver::class.java.name) as BundleSaver).apply {
                // Each call replaces the handlers, so only the latest ref is saved; saving blocks
                // until appState emits.
                onSave = { bundle ->
                    runBlocking { bundle.putString("state", gson.toJson(appState.map { ref.get(it) }.first())) }
                }
                // If the bundle has no "state" entry, no message is sent.
                onRestore = { bundle ->
                    bundle.getString("state")?.let { gson.fromJson(it, A::class.java) }?.also {
                        send(Msg.ChangeState {
                            ref.set(this, it)
                        })
                    }
                }
            }
        }
}

inline fun <reified F : Fragment> AppCompatActivity.getOrCreate(): F =
    supportFragmentManager
        .run {
            // The class name is the tag, so there is one fragment per type.
            if (findFragmentByTag(F::class.java.name) == null) beginTransaction().add(
                F::class.java.newInstance(),
                F::class.java.name
            ).commitNow()
            findFragmentByTag(F::class.java.name) as F
        }

inline fun <reified A> name(): String = A::class.java.name
