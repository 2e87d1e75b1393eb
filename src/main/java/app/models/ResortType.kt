/*
 * Pairs each resort category with a string resource for its label and the numeric id that
 * parseResortStats compares against the JSON.
 */
package app.models

import sk.welriro.R

enum class ResortType(val nameId: Int, val type: Int) {
    SkiResort(R.string.select_resort_park_type_skii, 1),
    MountainResort(R.string.select_resort_park_type_mountain, 6),
    WaterPark(R.string.select_resort_park_type_water, 5),
    Golf(R.string.select_resort_park_type_golf, 3),
    Fun(R.string.select_resort_park_type_theme, 4),
    Other(R.string.error_title_oops, 0)
}
