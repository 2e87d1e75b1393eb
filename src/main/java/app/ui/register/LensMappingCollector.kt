package app.ui.register

import app.AppState
import kotlinx.coroutines.flow.FlowCollector
import zoom.Lens

/**
 * Maps each AppState through the lens and passes the RegisterData on, one emit per state, in
 * order.
 */
class LensMappingCollector(
    private val downstream: FlowCollector<RegisterData>, // final
    private val lens: Lens<AppState, RegisterData> // final
) : FlowCollector<AppState> {
    override suspend fun emit(value: AppState) {
        val registerData: RegisterData = lens.get(value) // Map through the lens
        downstream.emit(registerData) // Emit downstream results
    }
}
