/*
 * Wires the two gender buttons of the selection dialog so each sends a SelectGender message with
 * its gender and then dismisses the dialog.
 */
package app.ui.dialog

import android.app.Dialog
import app.Msg
import app.send
import app.ui.register.Gender
import gr.miratra.debounceClick
import sk.welriro.databinding.DialogGenderSelectionBinding

fun DialogGenderSelectionBinding.show(dialog: Dialog) {
    genderMr.debounceClick {
        send(Msg.Register.SelectGender(Gender.Male))
        dialog.dismiss()
    }
    genderMrs.debounceClick {
        send(Msg.Register.SelectGender(Gender.Female))
        dialog.dismiss()
    }
}
