/*
 * Groups one lift's length, vertical, a pair of elevations, capacity and id as a Stats value.
 */
package app.ui.home.resort

import app.ui.home.map.Capacity
import app.ui.home.map.Elevation
import app.ui.home.map.Length
import app.ui.home.map.Vertical
import kotlin.Pair

data class LiftItemStats(
    val length: Length,
    val vertical: Vertical,
    val elevation: Pair<Elevation, Elevation>,
    val capacity: Capacity,
    val id: Int
) : Stats()
