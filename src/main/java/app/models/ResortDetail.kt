/*
 * Immutable bundle of one resort's detail data, built by parseResortDetails and edited through the
 * ResortDetailZoom lenses.
 */
package app.models

import java.util.Date

data class ResortDetail(
        val resort: Resort,
        val resortStats: ResortStats,
        val cams: List<LiveCam>,
        val establishments: List<Establishment>,
        val events: List<Event>,
        val accommodations: List<Accommodation>,
        val avalanche: AvalancheConditions,
        val lastUpdate: Date,
        val weatherForecast: List<WeatherForecast>,
        val products: List<Event>
) {
    /**
     * True only when all four collections are empty; forecast, products, avalanche, stats and
     * lastUpdate are ignored.
     */
    val isEmpty get() = cams.isEmpty() && establishments.isEmpty() && events.isEmpty() && accommodations.isEmpty()
}
