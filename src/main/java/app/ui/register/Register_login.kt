/*
 * Binds the registration form: the continue click validates the email, password and retype
 * locally, shows any errors under their input layouts, and otherwise sends email and password as
 * an InsertRegisterData message. Errors held in S.session.register.errors are bound too, so they
 * appear through the same per-field mapping. The Done key on the retype field starts the same
 * click path.
 */
package app.ui.register

import android.util.Patterns
import android.view.inputmethod.EditorInfo
import app.Msg
import app.S
import app.register
import app.send
import app.session
import app.ui.register.RegisterData.Error
import gr.bind
import gr.miratra.activity
import gr.miratra.hideKeyboard
import gr.miratra.debounceClick
import gr.miratra.getString
import gr.miratra.string
import sk.welriro.databinding.ViewRegisterLoginBinding

fun ViewRegisterLoginBinding.show() {
    val button = continueButton
    passwordRetypeEditText.setOnEditorActionListener { _, actionId, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                // Done on the last field runs the continue handler, so keyboard submission is
                // validated the same way; returning true consumes the action.
                button.callOnClick()
                true
            }
            else -> false
        }
    }
    bind(S.session.register.errors, this::showErrors)

    continueButton.debounceClick {
        activity.hideKeyboard()
        val email = emailEditText.getString()
        val password = passwordEditText.getString()
        val passwordRetype = passwordRetypeEditText.getString()
        val errors = validateRegister(email, password, passwordRetype)

        if (errors.isNotEmpty()) {
            // Each layout shows only the first matching error of its group, and null clears an old
            // error once that field passes.
            emailTextViewLayout.error =
                    errors.firstOrNull { it == Error.EmailFormat || it == Error.EmptyEmail }?.let { string(it.stringId) }
            passwordTextViewLayout.error =
                    errors.firstOrNull { it == Error.PasswordRules || it == Error.EmptyPassword || it == Error.PasswordWeak }?.let { string(it.stringId) }
            passwordRetypeTextViewLayout.error =
                    errors.firstOrNull { it == Error.PasswordMatch || it == Error.EmptyRetype }?.let { string(it.stringId) }
            return@debounceClick
        }
        send(Msg.Register.InsertRegisterData(emailEditText.getString(), passwordEditText.getString()))
    }
}

/**
 * Uses the same error-to-field grouping as the click handler; an Error outside every group is
 * shown nowhere.
 */
private fun ViewRegisterLoginBinding.showErrors(errors: List<Error>) {
    emailTextViewLayout.error =
            errors.firstOrNull { it == Error.EmailFormat || it == Error.EmptyEmail }?.let { string(it.stringId) }
    passwordTextViewLayout.error =
            errors.firstOrNull { it == Error.PasswordRules || it == Error.EmptyPassword || it == Error.PasswordWeak }?.let { string(it.stringId) }
    passwordRetypeTextViewLayout.error =
            errors.firstOrNull { it == Error.PasswordMatch || it == Error.EmptyRetype }?.let { string(it.stringId) }
}

// Password needs a digit, a lower-case and an upper-case letter and at least 9 characters
private fun validateRegister(email: String, password: String, passwordRetype: String): List<Error> {
    val pattern = Patterns.EMAIL_ADDRESS
    val matcher = pattern.matcher(email)
    val errors = mutableListOf<Error>()

    // At most one email error is added, and empty wins over format, so "" gives only EmptyEmail.
    when {
        email.isEmpty() -> errors.add(Error.EmptyEmail)
        !matcher.matches() -> errors.add(Error.EmailFormat)
    }
    when {
        // Checks stop at the first failure, so "abc" fails the digit check and adds a single
        // PasswordRules.
        password.isEmpty() -> errors.add(Error.EmptyPassword)
        password.contains("\\d".toRegex()).not() -> errors.add(Error.PasswordRules)
        password.contains("[a-z]".toRegex()).not() -> errors.add(Error.PasswordRules)
        password.contains("[A-Z]".toRegex()).not() -> errors.add(Error.PasswordRules)
        password.length < 9 -> errors.add(Error.PasswordRules)
    }
    when {
        // A mismatch is reported only for a non-empty retype; empty password and retype give
        // EmptyPassword and EmptyRetype.
        passwordRetype.isEmpty() -> errors.add(Error.EmptyRetype)
        password != passwordRetype -> errors.add(Error.PasswordMatch)
    }
    return errors
}
