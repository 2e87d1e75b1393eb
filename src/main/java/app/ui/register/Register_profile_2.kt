/*
 * Handles the password step of registration. It checks the password and its retype on every edit,
 * shows the matching error on each field, and enables the retype field and the continue button. On
 * continue it sends the password to the app and moves to page 3. Both listeners share
 * validatePassword, which returns at most one password error and at most one retype error.
 */
package app.ui.register

import app.Msg
import app.common.extensions.addResetErrorTextWatcher
import app.send
import gr.miratra.debounceClick
import gr.miratra.getString
import gr.miratra.onTextChange
import gr.miratra.string
import sk.welriro.databinding.ViewRegisterProfile2Binding

internal fun ViewRegisterProfile2Binding.show() {
  passwordTextViewLayout.addResetErrorTextWatcher()
  passwordRetypeTextViewLayout.addResetErrorTextWatcher()

  passwordEditText.onTextChange {
    // The empty retype always adds EmptyRetype, so only the password errors picked below count
    // here.
    val errors = validatePassword(passwordEditText.getString(), "")
    val passwordError = errors.firstOrNull {
      it == RegisterData.Error.PasswordRules ||
              it == RegisterData.Error.EmptyPassword ||
              it == RegisterData.Error.PasswordWeak
    }?.stringId?.let { string(it) }
    // An empty password gets no error shown, so clearing the field does not flag it. When the
    // password is valid, passwordError is null and the old error is cleared.
    if (errors.isNotEmpty() && !errors.contains(RegisterData.Error.EmptyPassword)) {
      passwordTextViewLayout.error = passwordError
    }
    if (passwordEditText.getString().isNotEmpty() && passwordError.isNullOrEmpty()) {
      passwordRetypeTextViewLayout.isEnabled = true
    } else {
      passwordRetypeTextViewLayout.isEnabled = false
    }
    continueButton.isEnabled =
      validatePassword(passwordEditText.getString(), passwordRetypeEditText.getString()).isEmpty()
  }
  passwordRetypeEditText.onTextChange {
    val errors = validatePassword(
      passwordEditText.getString(),
      passwordRetypeEditText.getString()
    )
    val passwordRetypeError = errors
      .firstOrNull { it == RegisterData.Error.PasswordMatch || it == RegisterData.Error.EmptyRetype }
      ?.stringId?.let { string(it) }
    // The mismatch error waits until both texts have the same length, so a partly typed retype is
    // not flagged.
    if (errors.isNotEmpty() && passwordEditText.getString().length == passwordRetypeEditText.getString().length) {
      passwordRetypeTextViewLayout.error = passwordRetypeError
    }
    continueButton.isEnabled = errors.isEmpty()
  }

  continueButton.debounceClick {

    // The button is enabled only when validatePassword found no errors, so the retype equals the
    // password here.
    val password = passwordRetypeEditText.getString()

    send(Msg.Register.InsertPassword(password))
    send(Msg.Register.ChangeStep(RegisterData.Step.REGISTER_PAGE_3))
  }
}

/**
 * The password rules stop at the first one that fails. For example, "abcDEF12" passes the digit
 * and case checks but fails the length check, while "abcDEF123" passes all of them.
 */
private fun validatePassword(password: String, retype: String): List<RegisterData.Error> {
  val errors = mutableListOf<RegisterData.Error>()
  if (password.isEmpty()) {
    errors.add(RegisterData.Error.EmptyPassword)
  } else if(!password.contains("\\d".toRegex())){
  errors.add(RegisterData.Error.PasswordRules)
  } else if(!password.contains("[a-z]".toRegex())) {
    errors.add(RegisterData.Error.PasswordRules)
  }
else if(!password.contains("[A-Z]".toRegex())) {
errors.add(RegisterData.Error.PasswordRules)
}
else if(password.count() < 9) {
errors.add(RegisterData.Error.PasswordRules)
}

  if (retype.isEmpty()) {
    errors.add(RegisterData.Error.EmptyRetype)
  } else if (password != retype) {
    errors.add(RegisterData.Error.PasswordMatch)
  }

  return errors
}
