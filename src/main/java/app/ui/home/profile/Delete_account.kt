/*
 * Sets up the account-deletion screen. The submit button stays disabled and grey until the terms
 * checkbox is ticked, and then sends a deletion message. The result is observed from the session's
 * deleteAccount state. Success shows an alert whose text depends on the deletion type, and failure
 * shows an error dialog whose action sends the request again. While a request is loading, a
 * spinner shows and closing is disabled.
 */
package app.ui.home.profile

import android.content.Intent
import android.content.res.ColorStateList
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import app.DeletionType
import app.Msg
import app.S
import app.deleteAccount
import app.session
import app.send
import app.common.utils.materialAlert
import app.ui.dialog.errorDialog
import app.ui.walkthrought.startSessionActivity
import com.google.android.material.button.MaterialButton
import gr.Content
import gr.Failure
import gr.Loading
import gr.bind
import gr.isLoading
import gr.miratra.color
import gr.miratra.debounceClick
import gr.miratra.getActivity
import gr.miratra.visibleIf
import sk.welriro.R
import sk.welriro.databinding.ActivityDeleteAccountBinding

fun ActivityDeleteAccountBinding.show() {
    getActivity().run {
        close.debounceClick { onBackPressed() }

        // Matches the button to the checkbox's starting state, because the listener below fires
        // only on later changes.
        submit.changeState(checkboxAgreeTerms.isChecked)
        checkboxAgreeTerms.setOnCheckedChangeListener { _, isChecked -> submit.changeState(isChecked) }

        bind(S.session.deleteAccount) {
            when (it) {
                is Content -> materialAlert(
                    title = it.value.alertTitleId,
                    message = it.value.alertBodyId,
                    positiveTextId = R.string.general_ok,
                    onPositive = {
                        if (it.value == DeletionType.NoPoints) {
                            // For NoPoints, the resort-choice and logout messages are sent before
                            // the session screen opens; any other type just closes this screen.
                            Msg.Settings.ChooseResortShow.send()
                            Msg.Login.Logout.send()
                            startSessionActivity()
                        } else getActivity().onBackPressed()
                    })

                is Failure -> errorDialog(getActivity() as ComponentActivity, error = it.value, action = {
                    Msg.ProfileMsg.DeleteAccount.send()
                    dismiss()
                })

                is Loading, null -> {}
            }
            // Runs for every emitted state, including null, so the spinner hides and close is
            // enabled again whenever the state is not loading.
            loading.visibleIf(it.isLoading())
            close.isEnabled = !it.isLoading()
        }

        submit.debounceClick {
            Msg.ProfileMsg.DeleteAccount.send()
        }
    }
}

private fun MaterialButton.changeState(value: Boolean) {
    isEnabled = value
    if (value) {
        backgroundTintList = ColorStateList.valueOf(color(R.color.colorRedButton))
        setTextColor(color(R.color.colorRedDark))
    } else {
        backgroundTintList = ColorStateList.valueOf(color(R.color.greyNotActive))
        setTextColor(color(R.color.colorTextGreyDark))
    }
}

fun ViewBinding.startDeleteAccountActivity() =
    root.context.startActivity(Intent(root.context, DeleteAccountActivity::class.java))
