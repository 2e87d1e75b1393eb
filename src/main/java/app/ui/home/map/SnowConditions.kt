/*
 * Pairs a snow-conditions text with an integer icon value.
 */
package app.ui.home.map

data class SnowConditions(val text: String, val ico: Int)
