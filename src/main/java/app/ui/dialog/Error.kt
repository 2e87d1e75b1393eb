/*
 * Shows an error bottom sheet with a retry-style button and an optional secondary button. Both
 * errorDialog overloads inflate DialogErrorBinding through bottomSheet and pass everything to
 * showError. The first fills the texts from a parsed API error, and the second takes a title and
 * message directly. showError wires the buttons and tracks whether any action ran, so onClose can
 * learn how the sheet was closed.
 */
package app.ui.dialog

import gr.ErrorWithMsg
import gr.miratra.debounceClick
import gr.miratra.visible
import app.core.client.ErrorStringWrapper
import app.core.client.parseApiError
import app.ui.base.bottomSheet
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import gr.miratra.string
import sk.welriro.R
import sk.welriro.databinding.DialogErrorBinding

fun ViewBinding.errorDialog(
    activity: ComponentActivity,
    error: ErrorWithMsg? = null,
    actionButtonLabel: String = string(R.string.error_button_retry),
    subActionLabel: String = "",
    onClose: ((Boolean) -> Unit)? = null,
    action: (BottomSheetDialog.() -> Unit)? = null,
    subAction: (BottomSheetDialog.() -> Unit)? = null
) {
    bottomSheet(activity, DialogErrorBinding::inflate) { dialog ->
        if (error != null) {
            // showError then gets a null title and message, so these parsed texts are kept.
            val wrapper: ErrorStringWrapper = parseApiError(error)
            errorTitle.text = wrapper.title
            errorExplanation.text = wrapper.message
        }
        showError(dialog, null, null, actionButtonLabel, subActionLabel, onClose, action, subAction)
    }
}

fun ViewBinding.errorDialog(
    activity: ComponentActivity,
    title: String? = null,
    message: String? = null,
    actionButtonLabel: String = string(R.string.error_button_retry),
    subActionLabel: String = "",
    onClose: ((Boolean) -> Unit)? = null,
    action: (BottomSheetDialog.() -> Unit)? = null,
    subAction: (BottomSheetDialog.() -> Unit)? = null
) {
    bottomSheet(activity, DialogErrorBinding::inflate) { dialog ->
        showError(dialog, title, message, actionButtonLabel, subActionLabel, onClose, action, subAction)
    }
}

fun DialogErrorBinding.showError(
    dialog: BottomSheetDialog,
    title: String?,
    message: String?,
    actionButtonLabel: String,
    subActionLabel: String = "",
    onClose: ((Boolean) -> Unit)? = null,
    action: (BottomSheetDialog.() -> Unit)?,
    subAction: (BottomSheetDialog.() -> Unit)?,
) {
    // The click handlers set this flag, and the dismiss listener reads it later.
    var actionDone = false
    // Cancel leaves actionDone false, so onClose receives true.
    cancelButton.debounceClick { dialog.dismiss() }
    dialog.behavior.skipCollapsed = true
    retryButton.text = actionButtonLabel
    subActionButton.text = subActionLabel
    // onClose receives true when the dialog was closed without any action being taken
    dialog.setOnDismissListener { onClose?.invoke(!actionDone) }

    title?.let { errorTitle.text = it }
    message?.let { errorExplanation.text = it }
    action?.let { a ->
        retryButton.visible()
        // The action itself must dismiss the sheet if that is needed, because the flag is set only
        // after the action returns.
        retryButton.debounceClick {
            a(dialog)
            actionDone = true
        }
    }
    subAction?.let { sA ->
        subActionButton.visible()
        subActionButton.debounceClick {
            sA(dialog)
            actionDone = true
        }
        // With only a subAction, the main button becomes a plain close that still counts as an
        // action, so onClose receives false.
        if (action == null) {
            retryButton.visible()
            retryButton.debounceClick {
                actionDone = true
                dialog.dismiss()
            }
        }
    }
}
