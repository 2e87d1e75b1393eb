/*
 * Opens the registration-success screen as a fresh task, then, once the screen is shown, logs that
 * registration completed and sets up its button to go home and send a discard message.
 */
package app.ui.register

import android.content.Intent
import androidx.viewbinding.ViewBinding
import app.Msg
import app.core.analytics.AppEvent
import app.core.analytics.logAppEvent
import app.send
import gr.bind
import gr.miratra.activity
import gr.miratra.debounceClick
import gr.miratra.context
import sk.welriro.R
import sk.welriro.databinding.ActivityRegisterSuccessBinding
import ui.home.startHomeActivity

fun ViewBinding.startRegisterSuccess() {
    val context = this.root.context
    val intent = Intent(context, RegisterSuccess::class.java)
    // Clearing the task leaves this screen as the only activity, so Back cannot return to the
    // registration steps.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

    context.startActivity(intent)
    this.activity.overridePendingTransition(R.anim.slide_in, R.anim.stationary)
}

fun ActivityRegisterSuccessBinding.show() {
    logAppEvent(activity, AppEvent.RegistrationCompleted)
    bind({ storage.selectedResort }) { resort ->
        openEmailButton.debounceClick {
            context.startHomeActivity()
            Msg.Register.Discard.send()
        }
    }
}
