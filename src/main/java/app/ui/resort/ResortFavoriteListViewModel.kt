/*
 * Copies the favorite-resorts flow into a read-only state flow for the UI.
 */
package app.ui.resort

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.S
import app.favoriteResorts
import app.flow
import app.models.Resort
import gr.ErrorWithMsg
import gr.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ResortFavoriteListViewModel : ViewModel() {

    /**
     * Holds null until the first result is collected.
     */
    private val _resortsListResult = MutableStateFlow<State<ErrorWithMsg, List<Resort>>?>(null)
    val resortsListResult: StateFlow<State<ErrorWithMsg, List<Resort>>?>
        get() = _resortsListResult

    init {
        // Collection runs in viewModelScope, so it stops when the view model is cleared; each
        // emitted result replaces the previous value.
        viewModelScope.launch {
            S.favoriteResorts.flow.collect { result ->
                _resortsListResult.value = result
            }
        }
    }
}
