/*
 * One day's flexible price held as display strings, with an optional product id.
 */
package app.models

data class FlexiPriceItem(
    val dateInFormat: String,
    val dayInWeekName: String,
    val productId: Int?,
    val price: String
)
