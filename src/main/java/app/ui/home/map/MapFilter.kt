/*
 * Holds the map's filter settings: which POI layers are shown, the free-ride and skialp toggles,
 * and the difficulty sets. By default all of these are fully enabled. Both membership checks look
 * only at enabledLayers, whose AllLayers case decides the answer without consulting any list.
 */
package app.ui.home.map

data class MapFilter(
    val seen: Boolean = false,
    val enabledLayers: DebilnyFilter = DebilnyFilter.AllLayers,
    val disabledLayers: List<Class<out Poi>> = emptyList(),
    val freeRidesEnabled: Boolean = false,
    val skialpEnabled: Boolean = false,
    val enabledSlopes: Set<Difficulty> = Difficulty.values().toSet(),
    val enabledFreeRides: Set<Difficulty> = Difficulty.values().toSet(),
    val enabledSkialps: Set<Difficulty> = Difficulty.values().toSet()
) {
    /**
     * Lets callers write poiType in filter. AllLayers accepts every type, while a Layers value
     * accepts only the types in its list.
     */
    operator fun contains(poiType: Class<out Poi>): Boolean {
        val isLayerEnabled = when (enabledLayers) {
            DebilnyFilter.AllLayers -> true
            is DebilnyFilter.Layers -> poiType in enabledLayers.list
        }
        return isLayerEnabled
    }

    // True only when the layer is listed explicitly, not when all layers are enabled
    fun containsExclusive(poiType: Class<out Poi>): Boolean {
        val isLayerEnabled = when (enabledLayers) {
            DebilnyFilter.AllLayers -> false
            is DebilnyFilter.Layers -> poiType in enabledLayers.list
        }
        return isLayerEnabled
    }
}
