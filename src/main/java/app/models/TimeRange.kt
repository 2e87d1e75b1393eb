/*
 * Holds two times as text; timeTo comes first, and both default to "00:00".
 */
package app.models

data class TimeRange(val timeTo: String = "00:00", val timeFrom: String = "00:00")
