/*
 * Builds a Temperature from the "weather" object of a Json tree, using empty strings for missing
 * parts and °C when no unit is given.
 */
@file:JvmName("TemperatureKt")

package app.models

import gr.Json
import gr.get
import gr.getNullString
import kotlin.math.roundToInt

/**
 * Rounds numeric text to a whole number, so "2.5" becomes "3". Text that is not a number, such as
 * "n/a", is returned unchanged.
 */
fun String.roundDouble():String =
        try { this.toDouble().roundToInt().toString() } catch (ex: Exception) { this }

fun parseTemperature(json: Json): Temperature {
    val temp = json.get("weather")

    val icon = temp.get("icon").get("url").getNullString() ?: ""
    val min = temp.get("temperature").get("min").getNullString() ?: ""
    val max = temp.get("temperature").get("max").getNullString() ?: ""
    // Falls back to "value" when no average is given
    val avg = temp.get("temperature").get("avg").getNullString() ?: temp.get("temperature").get("value").getNullString() ?: ""
    val unit = temp.get("temperature").get("unit").getNullString() ?: "°C"

    return Temperature(icon, min, max, avg, unit)
}
