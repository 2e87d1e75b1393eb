/*
 * Immutable screen state: which row is expanded, plus an optional Poi subclass filter.
 */
package app.ui.poi_list

import app.ui.home.map.Poi

data class LiftsSlopesState(
    val expandState: ExpandState = ExpandState(),
    val currentFilter: Class<out Poi>? = null
)
