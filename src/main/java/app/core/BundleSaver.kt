package app.core

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import app.AppState
import app.Msg
import app.appState
import app.send
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import zoom.Lens

/**
 * Headless fragment that keeps a [Bundle] across the save and restore lifecycle.
 */
class BundleSaver : Fragment() {
    private val state: Bundle = Bundle()

    var onSave: (Bundle) -> Unit = {}
    /**
     * Assigning this calls it at once with the current state, so an owner set after onCreate still
     * gets restored values.
     */
    var onRestore: (Bundle) -> Unit = {}
        set(value) {
            field = value
            // initial load, immediately dispatch the stored state
            field(state)
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        onSave(state) // let the owner write the values to keep
        outState.putBundle("BundleSaver", state)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved values are merged before onRestore runs.
        savedInstanceState?.getBundle("BundleSaver")?.let { state.putAll(it) }
        super.onCreate(savedInstanceState)

        onRestore(state)
    }
}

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
                        send(Msg.ChangeState { state ->
                            ref.set(state, it)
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
