/*
 * Reads the current appState through the lens once and stores it as JSON under "state".
 */
package app.ui.register

import android.os.Bundle
import app.AppState
import app.appState
import app.core.gson
import kotlinx.coroutines.flow.first
import zoom.Lens

suspend fun Bundle.saveAppState(lens: Lens<AppState, RegisterData>) {
    val newState = LensMappingFlow(appState, lens).first()
    putString("state", gson.toJson(newState))
}
