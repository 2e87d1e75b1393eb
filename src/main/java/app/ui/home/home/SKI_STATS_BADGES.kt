/*
 * Ski-stat badge levels, each with a string id, a display title, a drawable and a minimum distance
 * in kilometres; fromId maps a stored id back to its badge.
 */
package app.ui.home.home

import sk.welriro.R

enum class SKI_STATS_BADGES(
    val id: String,
    val title: String,
    val imageResId: Int,
    val minDistanceKm: Int,
) {
    NONE("", "", R.drawable.ic_ski_badge_0, 0),
    RIDER("blue_powder", "RIDER", R.drawable.ic_ski_badge_1, 20),
    RACER("blue_powder2", "RACER", R.drawable.ic_ski_badge_2, 50),
    CHAMPION("blue_powder3", "CHAMPION", R.drawable.ic_ski_badge_3, 100),
    HERO("blue_powder4", "HERO", R.drawable.ic_ski_badge_4, 250),
    LEGEND("blue_powder5", "LEGEND", R.drawable.ic_ski_badge_5, 500);

    companion object {
        /**
         * A null or unknown id yields NONE; for example "blue_powder3" gives CHAMPION.
         */
        fun fromId(id: String?): SKI_STATS_BADGES {
            return id?.let { identifier ->
                values().find { it.id == identifier } ?: NONE
            } ?: NONE
        }
    }
}
