/*
 * Pairs an agreement id string with an integer value for that agreement.
 */
package app.ui.register

data class CustomAgreements(
        val agreement_id: String,
        val agreement_value: Int
)
