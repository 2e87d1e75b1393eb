/*
 * Shows a logout confirmation bottom sheet. The cancel and negative buttons only close it, while
 * the positive button closes it and then runs the caller's onPositive callback.
 */
package app.ui.dialog

import android.app.Dialog
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import app.ui.base.bottomSheet
import gr.miratra.debounceClick
import sk.welriro.databinding.DialogLogoutBinding

fun ViewBinding.logoutDialog(
    activity: ComponentActivity,
    onPositive: () -> Unit
) {
    // Create the Bottom Sheet Dialog
    bottomSheet(activity, DialogLogoutBinding::inflate) { dialog ->
        showLogout(dialog, onPositive)
    }
}

fun DialogLogoutBinding.showLogout(
    dialog: Dialog,
    onPositive: () -> Unit
) {

    cancelButton.debounceClick {
        dialog.dismiss()
    }


    negativeButton.debounceClick {
        dialog.dismiss()
    }


    positiveButton.debounceClick {
        // The sheet is closed before onPositive runs, so the callback always starts with the sheet
        // already gone.
        dialog.dismiss()
        onPositive.invoke()
    }

}
