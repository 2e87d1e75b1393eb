/*
 * Wraps an AppState flow so each collector receives RegisterData: collect builds a
 * LensMappingCollector around the collector, which applies lens.get to every upstream state.
 */
package app.ui.register

import app.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import zoom.Lens

class LensMappingFlow(
    private val upstream: Flow<AppState>, // final
    private val lens: Lens<AppState, RegisterData> // final
) : Flow<RegisterData> {
    override suspend fun collect(collector: FlowCollector<RegisterData>) {
        val mapCollector = LensMappingCollector(collector, lens) // Create a new collector
        upstream.collect(mapCollector) // Collect into mapCollector
    }
}
