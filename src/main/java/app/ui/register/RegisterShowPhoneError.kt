/*
 * Dialog action that returns registration to REGISTER_PAGE_1, adds a PhoneFormat error, then
 * dismisses the dialog.
 */
package app.ui.register

import app.Msg
import app.send

import com.google.android.material.bottomsheet.BottomSheetDialog

internal object RegisterShowPhoneError : (BottomSheetDialog) -> Unit {

    override operator fun invoke(errorDialog: BottomSheetDialog) {
        // The step change is sent before the error.
        send(Msg.Register.ChangeStep(RegisterData.Step.REGISTER_PAGE_1))
        send(Msg.Register.AddExternalError(RegisterData.Error.PhoneFormat))
        errorDialog.dismiss()
    }
}
