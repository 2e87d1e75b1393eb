/*
 * Helpers for text views, input layouts and checkboxes that set text while toggling visibility,
 * trim input, clear errors on user edits, and validate email and password fields. Each validator
 * sets the layout's error from a caller-supplied InputError map and returns whether the input
 * passed.
 */
package app.common.extensions

import android.util.Patterns
import android.widget.TextView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputLayout
import gr.miratra.goneIf
import gr.miratra.invisibleIf
import gr.miratra.onTextChange

inline fun TextView.setTextOrGoneIf(
    text: CharSequence,
    block: (CharSequence) -> Boolean
) {
    // Visibility is decided from block(text) before the text itself is set.
    goneIf(block(text))
    setText(text)
}

inline fun TextView.setTextOrInvisibleIf(
    text: CharSequence,
    block: (CharSequence) -> Boolean
) {
    invisibleIf(block(text))
    setText(text)
}

fun TextInputLayout.trimText() {
    editText?.setText(this.editText?.text?.trim())
}

fun TextInputLayout.addResetErrorTextWatcher() {
    // Each keystroke clears any error set by a validator.
    editText?.onTextChange { error = null }
}

fun MaterialCheckBox.addResetErrorCheckWatcher(
    onChange: ((checked: Boolean) -> Unit)? = null
) {
    setOnCheckedChangeListener { _, isChecked ->
        error = null
        onChange?.invoke(isChecked)
    }
}

fun TextInputLayout.validateEmail(
    email: String,
    onError: Map<InputError, String>
): Boolean {
    val isValid: Boolean

    // Whitespace-only input counts as empty, but the format check below uses the untrimmed string.
    if (email.trim().isEmpty()) {
        // A map without this key sets the error to null while still returning false.
        error = onError[InputError.Empty]
        isValid = false

    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        error = onError[InputError.Format]
        isValid = false

    } else {
        error = null
        isValid = true
    }

    return isValid
}

fun TextInputLayout.validatePassword(
    password: String,
    onError: Map<InputError, String>
): Boolean {
    // Only emptiness is checked here, with no length or format rule.
    val isValid = password.trim().isNotEmpty()
    error = if (isValid) null else onError[InputError.Empty]
    return isValid
}
