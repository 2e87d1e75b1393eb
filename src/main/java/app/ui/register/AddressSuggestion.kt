/*
 * Address suggestion whose street, city and zip can be changed, while full and country stay fixed.
 */
package app.ui.register

data class AddressSuggestion(
        var streetWithNumber: String?,
        var city: String,
        var zip: String?,
        val full: String,
        val country: String
)
