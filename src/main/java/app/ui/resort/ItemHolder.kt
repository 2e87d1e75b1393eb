/*
 * Row types for a resort list: country headers and resort cards.
 */
package app.ui.resort

import app.models.Resort
import app.models.ResortCountry

sealed class ItemHolder {
    data class CountryHeader(val country: ResortCountry) : ItemHolder()
    data class ResortCard(val resort: Resort) : ItemHolder()
}
