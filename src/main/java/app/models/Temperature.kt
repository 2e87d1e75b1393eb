/*
 * Holds temperature values as text; temp joins the average and unit, giving "3 °C".
 */
package app.models

data class Temperature(val icon: String, val tempMin: String, val tempMax: String, val tempAvg: String, val unit: String) {
    val temp: String get() = "${tempAvg} ${unit}"
}
