/*
 * Holds one slope's data, where difficulty may be null. Its path and direction data feed
 * SkialpPoi's drawing.
 */
package app.ui.home.map

data class Slope(
    val id: Int,
    val name: String,
    val difficulty: Difficulty?,
    val path: Path,
    val arrows: List<DirectionMarker>,
    val isOpen: Boolean,
    val snow: SnowConditions,
    val length: Length,
    val vertical: Vertical,
    val information: String,
    val isNightSkiing: Boolean,
    val precipitation: Precipitation,
    val altitude: Pair<Altitude, Altitude>
)
