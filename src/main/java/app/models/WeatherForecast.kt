/*
 * Pairs a date string with a Temperature, both kept as given.
 */
package app.models

data class WeatherForecast(val date: String, val temperature: Temperature)
