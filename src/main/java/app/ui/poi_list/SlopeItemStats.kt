/*
 * Bundles a length, a vertical, a pair of altitudes and an id as one Stats subtype.
 */
package app.ui.poi_list

import app.ui.home.map.Altitude
import app.ui.home.map.Length
import app.ui.home.map.Vertical

data class SlopeItemStats(
        val length: Length,
        val vertical: Vertical,
        val altitude: Pair<Altitude, Altitude>,
        val id: Int
) : Stats()
