/*
 * Holds the flexi price items together with one url.
 */
package app.ui.home.resort.sections

import app.models.FlexiPriceItem

data class FlexiPriceState(
    val prices: List<FlexiPriceItem>,
    val url: String,
)
