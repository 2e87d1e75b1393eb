/*
 * Holds the default and full country lists, with a search flag that defaults to false.
 */
package app.ui.register

data class Countries(
           val defaultCountries: List<Country>,
           val allCountries: List<Country>,
           val search: Boolean = false
)
