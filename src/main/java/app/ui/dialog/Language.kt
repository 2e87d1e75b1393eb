/*
 * Shows a bottom sheet of five language choices. Picking a language other than the current one
 * opens a themed confirmation alert. Confirming stores the locale in preferences and restarts the
 * app at the splash screen; picking the current language just closes the sheet.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.view.ContextThemeWrapper
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import app.core.setAppLocale
import app.ui.base.bottomSheet
import app.ui.walkthrought.SplashActivity
import gr.miratra.debounceClick
import gr.miratra.getPreferences
import gr.miratra.string
import sk.welriro.R
import sk.welriro.databinding.DialogLanguageSelectionBinding
import java.util.Locale

fun ViewBinding.languageChangeDialog(activity: ComponentActivity) {
    // Create the Bottom Sheet Dialog
    bottomSheet(activity, DialogLanguageSelectionBinding::inflate) { dialog ->
        show(dialog)
    }
}

fun DialogLanguageSelectionBinding.show(dialog: Dialog) {

    close.debounceClick {
        dialog.dismiss()
    }

    slovak.onSelect {
        dialog.showDialog(it)
    }

    czech.onSelect {
        dialog.showDialog(it)
    }

    polish.onSelect {
        dialog.showDialog(it)
    }

    english.onSelect {
        dialog.showDialog(it)
    }

    german.onSelect {
        dialog.showDialog(it)
    }

}

fun Dialog.showDialog(locale: Locale) {
    // Only language codes are compared, so region is ignored: with default "sk_SK" and a chosen
    // "sk", both give "sk" and the sheet simply closes without prompting.
    if (Locale.getDefault().language != locale.language) {
        AlertDialog.Builder(ContextThemeWrapper(context, R.style.WelriroDialog))
            .setTitle(context.string(R.string.language_dialog_text))
            .setPositiveButton(
                context.string(
                    R.string.language_dialog_postive
                )
            ) { _, _ ->
                context.getPreferences().setAppLocale(locale)
                context.apply {
                    // Restart the app from the splash screen so the new locale applies everywhere
                    val intent =
                        Intent(this, SplashActivity::class.java).apply {
                            // These flags clear the existing task and back stack, so
                            // SplashActivity starts as the root of a fresh task.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                    startActivity(intent)
                    // The process is killed right after the restart intent, so nothing created
                    // under the old locale stays in memory.
                    System.exit(0)

                }
            }
            .setNegativeButton(
                context.string(R.string.language_dialog_negative)
            ) { d, _ ->
                d.dismiss()
                // d is the alert and the bare dismiss() is the bottom sheet receiver, so
                // cancelling closes both.
                dismiss()
            }
            .show()
    } else {
        // The chosen language is already the current one, so there is nothing to confirm.
        dismiss()
    }

}
