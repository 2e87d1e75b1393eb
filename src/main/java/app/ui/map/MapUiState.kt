package app.ui.map

import app.ui.home.map.MapElement
import app.ui.home.map.MapFilter
import app.ui.home.map.MapType
import app.ui.home.map.Poi

/**
 * What the map screen renders: the layer filter, the selected POI (already matched against the
 * filtered list), the map type and every element to draw, the selection's Highlight included.
 */
data class MapUiState(
    val filter: MapFilter,
    val selected: Poi?,
    val mapType: MapType,
    val elements: List<MapElement>,
)
