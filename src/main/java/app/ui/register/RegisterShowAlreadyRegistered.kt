/*
 * Bottom-sheet action for an already-registered failure: it discards the registration, starts the
 * session activity and then the login activity with the failure's email, and finally dismisses the
 * dialog.
 */
package app.ui.register

import app.Msg
import app.UserLogin
import app.send
import app.ui.walkthrought.startSessionActivity

import com.google.android.material.bottomsheet.BottomSheetDialog

import gr.ApiError
import gr.ErrorWithMsg
import gr.Failure
import gr.State

import sk.welriro.databinding.ActivityRegisterBinding

internal class RegisterShowAlreadyRegistered(private val binding: ActivityRegisterBinding,
                                    private val userLogin: State<ErrorWithMsg, UserLogin>) : (BottomSheetDialog) -> Unit {

    override operator fun invoke(errorDialog: BottomSheetDialog) {
        send(Msg.Register.Discard)
        binding.startSessionActivity()
        // Both casts throw unless userLogin is a Failure whose error is
        // ApiError.AlreadyRegistered.
        binding.startLoginActivity(((userLogin as Failure).value.error as ApiError.AlreadyRegistered).email)
        errorDialog.dismiss()
    }
}
