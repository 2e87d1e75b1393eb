/*
 * Holds one slope's length, vertical, altitude pair and id as a Stats variant.
 */
package app.ui.home.resort

import app.ui.home.map.Altitude
import app.ui.home.map.Length
import app.ui.home.map.Vertical

data class SlopeItemStats(
    val length: Length,
    val vertical: Vertical,
    val altitude: Pair<Altitude, Altitude>,
    val id: Int
) : Stats()
