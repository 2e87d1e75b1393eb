/*
 * Keeps the screen state in an Atom and exposes parts of it as flows. select maps the Atom's flow
 * through a Getter and drops repeated values, so collectors only see changes to their part. toggle
 * changes only expandState through the L lens, while filter replaces the whole state.
 */
package app.ui.poi_list

import androidx.lifecycle.ViewModel
import app.ui.home.map.Poi
import app.ui.poi_list.LiftsSlopesStateZoom as L
import gr.Atom
import gr.flow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import zoom.Getter
import zoom.modify

class LiftsSlopesViewModel : ViewModel() {
    private val _vmAtom = Atom(LiftsSlopesState())
    private val vmState: Flow<LiftsSlopesState>
        get() = _vmAtom.flow

    /**
     * For example, a getter of currentFilter emits nothing when only the expand state changes.
     */
    fun <T> select(getter: Getter<LiftsSlopesState, T>): Flow<T> {
        val get = getter.get
        return vmState.map { get(it) }.distinctUntilChanged()
    }

    fun toggle(onToggle: OnToggle) {
        // A match with the value read through L.expandState.current clears the current toggle;
        // otherwise onToggle is stored. Either way the old current toggle becomes previous.
        if (L.expandState.current.get(_vmAtom.state()) == onToggle) {
            _vmAtom.update(modify(L.expandState) {
                copy(
                    previous = current,
                    current = null
                )
            })
        } else {
            _vmAtom.update(modify(L.expandState) {
                copy(
                    previous = current,
                    current = onToggle
                )
            })
        }
    }

    /**
     * A new filter resets ExpandState, so no current or previous toggle carries over from the old
     * list.
     */
    fun filter(select: Class<out Poi>?) {
        _vmAtom.update {
            it.copy(
                expandState = ExpandState(),
                currentFilter = select
            )
        }
    }
}
