/*
 * Reports whether an email is valid, with a nullable corrected form of the address.
 */
package app.ui.register

data class EmailValidationResponse(
        val isValid: Boolean,
        val emailCorrected: String?
)
