/*
 * Bottom-sheet action that sends the failure's message, when it has one, and then dismisses the
 * dialog.
 */
package app.ui.register

import app.UserLogin
import app.send

import com.google.android.material.bottomsheet.BottomSheetDialog

import gr.ErrorWithMsg
import gr.Failure
import gr.State

internal class RegisterShowErrorMsg(private val userLogin: State<ErrorWithMsg, UserLogin>) : (BottomSheetDialog) -> Unit {

    /**
     * The cast throws before dismissal unless userLogin is a Failure.
     */
    override operator fun invoke(errorDialog: BottomSheetDialog) {
        (userLogin as Failure).value.msg?.let { send(it) }
        errorDialog.dismiss()
    }
}
