/*
 * Reads the array under the data key into FlexiPriceItem values, one per element; date, day name
 * and price are required strings, while product id may be null.
 */
package app.models

import gr.Json
import gr.get
import gr.getList
import gr.getNullInt
import gr.getString

private fun parseFlexiPrices(json: Json): List<FlexiPriceItem> = json.getList().map {
    FlexiPriceItem(
        it["dateInFormat"].getString(),
        it["dayInWeekName"].getString(),
        it["productId"].getNullInt(),
        it["price"].getString()
    )
}.ifEmpty { emptyList() }

fun parseFlexiPricesResults(json: Json) = parseFlexiPrices(json["data"])
