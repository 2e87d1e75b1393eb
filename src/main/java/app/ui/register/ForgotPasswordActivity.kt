/*
 * Builds the forgot-password screen from a view-binding layout and wires its controls in the ui
 * setup block. Tapping send, or the keyboard's done action, hides the keyboard and calls
 * resetPassword(). The screen then follows the session's passwordReset state through bind: loading
 * drives the progress display, Content shows a success alert, and Failure opens an error dialog.
 */
package app.ui.register

import android.view.inputmethod.EditorInfo
import androidx.activity.ComponentActivity
import app.Msg
import app.S
import app.common.extensions.addResetErrorTextWatcher
import app.notNullFlow
import app.passwordReset
import app.send
import app.session
import app.ui.base.BaseActivity
import app.ui.base.ui
import app.ui.dialog.errorDialog
import gr.ApiError
import gr.Content
import gr.Failure
import gr.bind
import gr.miratra.activity
import gr.miratra.debounceClick
import gr.miratra.hideKeyboard
import gr.miratra.getString
import gr.miratra.string
import gr.isLoading
import sk.welriro.R
import sk.welriro.databinding.ActivityForgotPasswordBinding

class ForgotPasswordActivity : BaseActivity(ui(ActivityForgotPasswordBinding::inflate, {
    with(content) {
        backButton.debounceClick { activity.onBackPressed() }
        sendButton.debounceClick {
            activity.hideKeyboard()
            resetPassword()
        }
        emailTextViewLayout.addResetErrorTextWatcher()
        emailEditText.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Clicking the send button programmatically keeps the done action on the same path
                // as a tap.
                sendButton.callOnClick()
                true
            } else {
                false
            }
        }

        emailEditText.requestFocus()
        bind(S.session.passwordReset.notNullFlow) {
            // showLoading runs for every emitted state, not only the loading one.
            showLoading(isLoading(it))
            if (it is Content) {
                showAlertDialog(string(R.string.forgot_pwd_success))
            } else if (it is Failure) {
                // An unknown e-mail cannot succeed on a retry, so this dialog only closes.
                if (it.value.error is ApiError.EmailDoesNotExist) {
                    errorDialog(activity as ComponentActivity, it.value, action = {
                        dismiss()
                    })
                } else {
                    // Retry the reset with the e-mail currently entered
                    errorDialog(activity as ComponentActivity, it.value, action = {
                        send(Msg.ResetPassword(emailEditText.getString()))
                        dismiss()
                    })
                }
            }
        }
    }
}))
