/*
 * File-private holder that splits Poi stats into open and closed maps.
 */
package app.ui.home.resort

import app.ui.home.map.Poi

private data class UiData(
    val open: Map<Poi, Stats>,
    val closed: Map<Poi, Stats>
)
