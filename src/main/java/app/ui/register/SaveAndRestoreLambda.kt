/*
 * State transformer that writes one fixed value into any AppState through a lens.
 */
package app.ui.register

import app.AppState

import zoom.Lens

class SaveAndRestoreLambda(private val lens: Lens<AppState, Any?>,
                           private val value: Any?) : (AppState) -> AppState {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(old: AppState) = lens.set(old, value)

}
