package app.core

import android.os.Bundle
import androidx.fragment.app.Fragment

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
