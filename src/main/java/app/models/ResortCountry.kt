package app.models

/**
 * Class representing country of a resort
 */
data class ResortCountry(
        val id: Int,
        val name: Int,
        val flag: Int,
        val countryCode: String
)
