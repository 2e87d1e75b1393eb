/*
 * Shows the seventh registration step with three agreement checkboxes. The first checkbox alone
 * gates the continue button, and the other two each reveal extra text. When both the second and
 * third are checked, continue registers at once. Otherwise a bottom sheet asks the user to
 * confirm, and confirming registers with the boxes as they stand.
 */
package app.ui.register

import android.graphics.Paint
import android.text.method.LinkMovementMethod
import androidx.activity.ComponentActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import app.Msg
import app.send
import app.ui.base.bottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog
import gr.miratra.debounceClick
import gr.miratra.getActivity
import gr.miratra.getContext
import gr.miratra.hideKeyboard
import sk.welriro.databinding.DialogAgreementCheckBinding
import sk.welriro.databinding.ViewRegisterProfile7Binding

fun ViewRegisterProfile7Binding.show() {
    rbAgreement1.setOnCheckedChangeListener { _, isChecked ->
        continueButton.isEnabled = isChecked
    }
    rbAgreement2.setOnCheckedChangeListener { _, isChecked ->
        textAgree2More.isVisible = isChecked
    }
    rbAgreement3.setOnCheckedChangeListener { _, isChecked ->
        textAgree3More.isVisible = isChecked
    }

    // This makes links inside textAgree1 respond to taps.
    textAgree1.movementMethod = LinkMovementMethod.getInstance()

    continueButton.debounceClick {
        if (rbAgreement3.isChecked && rbAgreement2.isChecked)
            registerAccount()
        else showAgreementDialog()
    }
}

/**
 * The agreement flags are sent first. The next step depends on whether notifications are enabled:
 * if they are off, the flow goes to page 8 to request permission; if they are on, registration is
 * sent straight away.
 */
private fun ViewRegisterProfile7Binding.registerAccount(){
    getActivity().hideKeyboard()
    send(
        Msg.Register.InsertAgreementData(
            rbAgreement1.isChecked,
            rbAgreement2.isChecked,
            rbAgreement3.isChecked
        )
    )
    val mCompatNotif = NotificationManagerCompat.from(getContext())
    if (!mCompatNotif.areNotificationsEnabled()){
        send(Msg.Register.ChangeStep(RegisterData.Step.REGISTER_PAGE_8))
    }else{
        send(Msg.Register.RegisterAccount)
    }
}

fun DialogAgreementCheckBinding.show(
    dialog: BottomSheetDialog,
    select: (Boolean) -> Unit
) {
    confirmButton.debounceClick {
        dialog.dismiss()
        // select is only ever called with true; the decline button below just dismisses, so a
        // decline never reaches the caller's callback.
        select(true)
    }
    notConfirmButton.run{
        // OR-ing the flag adds the underline while keeping any paint flags already set.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
    notConfirmButton.debounceClick {
        dialog.dismiss()
    }
}

fun ViewRegisterProfile7Binding.showAgreementDialog(){
    bottomSheet(
        getActivity() as ComponentActivity,
        DialogAgreementCheckBinding::inflate
    ) { dialog ->
        show(dialog) { confirmed ->
            if (confirmed) this@showAgreementDialog.registerAccount()
        }
    }
}
