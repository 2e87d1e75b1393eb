/*
 * Enumerates attraction categories, each paired with the Android string resource for its display
 * name. It also maps a text value such as "slopes" or "SLOPES" back to its category by constant
 * name.
 */
package app.models

import androidx.annotation.StringRes
import sk.welriro.R

enum class AttractionType(@StringRes val stringId: Int) {

    RESTAURANTS(R.string.attraction_type_restaurants_name),
    ACCOMMODATIONS(R.string.attraction_type_accomodation_name),
    SKILIFTS(R.string.attraction_type_skilifts_name),
    SLOPES(R.string.attraction_type_slopes_name),
    AQUAPARKS_POOLS(R.string.attraction_type_pools_name),
    AQUAPARKS_ATTRACTIONS(R.string.attraction_type_attractions_name),
    BIKES(R.string.attraction_type_bikes_name),
    THEME_PARKS(R.string.attraction_type_parks_name),
    SERVICES(R.string.attraction_type_services_name),
    CROSS_COUNTRIES(R.string.attraction_type_cross_name),
    RESORTS(R.string.attraction_type_resort_name),
    EVENTS(R.string.attraction_type_event_name),
    PRODUCTS(R.string.attraction_type_products_name);

    companion object {

        /**
         * Compares the value with each constant name, ignoring case, and returns null when none
         * matches; for example, "bikes" gives BIKES, but "bike" gives null.
         */
        fun fromString(value: String): AttractionType? =
            values().firstOrNull { it.name.equals(value, true) }

    }

}
