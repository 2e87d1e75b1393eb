/*
 * Either a list of daily flexi prices or the Empty singleton.
 */
package app.models

sealed class FlexiPricesResult {

    data class Prices(val items: List<FlexiPriceItem>) : FlexiPricesResult()

    object Empty : FlexiPricesResult()
}
