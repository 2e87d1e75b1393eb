/*
 * Pairs a country name with its code and its calling code, all as strings.
 */
package app.ui.register

data class Country(
        val name: String,
        val code: String,
        val callingCode: String
)
