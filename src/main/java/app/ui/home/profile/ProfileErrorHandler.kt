/*
 * Shows each profile error in a dialog whose action retries by sending LoadProfile.
 */
package app.ui.home.profile

import androidx.activity.ComponentActivity
import app.Msg
import app.send
import app.ui.dialog.errorDialog
import gr.ErrorWithMsg
import sk.welriro.databinding.ContentProfileBinding

internal class ProfileErrorHandler(
    private val binding: ContentProfileBinding,
    private val activity: ComponentActivity
) : (ErrorWithMsg) -> Unit {
    override fun invoke(it: ErrorWithMsg) {
        // The action sends LoadProfile first, then calls dismiss(), so the reload is requested
        // before the dialog closes.
        binding.errorDialog(activity, it, action = {
            Msg.ProfileMsg.LoadProfile.send()
            dismiss()
        })
    }
}
