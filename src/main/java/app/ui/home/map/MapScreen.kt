/*
 * Immutable state of the map screen; a null selected, pois or listFilter means no value is set.
 */
package app.ui.home.map

import gr.ErrorWithMsg
import gr.State

data class MapScreen(
    val filter: MapFilter = MapFilter(),
    val selected: SelectedPoi? = null,
    val mapType: MapType = MapType.Interactive,
    val pois: State<ErrorWithMsg, List<Poi>>? = null,
    val listFilter: Class<out Poi>? = null,
)
