package app.ui.poi_list

import app.ui.home.map.Poi

/**
 * Map keys, so Poi needs consistent equals and hashCode for lookups to work.
 */
internal data class UiData(

        /**
         * Open pois with their stats.
         */
        val open: Map<Poi, Stats>,

        /**
         * Closed pois with their stats.
         */
        val closed: Map<Poi, Stats>
)
