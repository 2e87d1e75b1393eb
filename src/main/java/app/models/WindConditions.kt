/*
 * Holds an average wind speed and its unit, both as text.
 */
package app.models

data class WindConditions(val windSpeedAvg: String, val windSpeedUnit: String)
