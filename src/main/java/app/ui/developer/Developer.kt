/*
 * Wires a developer settings layout to EnvironmentConfig. A switch flips between the production
 * and test base URLs, and a text field shows the saved URL. A save button stores whatever was
 * typed. Helpers build random alphanumeric strings and read a number from an input dialog.
 */
package app.ui.developer

import android.app.Dialog
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import app.core.client.EnvironmentConfig
import gr.miratra.context
import gr.miratra.debounceClick
import sk.welriro.databinding.ActivityDeveloperBinding
import sk.welriro.databinding.DeveloperInputDialogBinding

fun ActivityDeveloperBinding.show(activity: ComponentActivity, navController: NavHostController) {
    val savedUrl = EnvironmentConfig.savedBaseUrl
    // Set before the listener is attached, so restoring the initial state saves nothing. Any saved
    // URL other than production leaves the switch off.
    productionUrlSwitch.isChecked = savedUrl == EnvironmentConfig.PRODUCTION_URL

    productionUrlSwitch.setOnCheckedChangeListener { _, isChecked ->
        val url = if (isChecked) EnvironmentConfig.PRODUCTION_URL else EnvironmentConfig.TEST_URL
        EnvironmentConfig.saveBaseUrl(url)
        urlText.setText(url)
    }

    urlText.setText(savedUrl)
    // Saves the field text exactly as typed, without comparing it to either known URL.
    saveButton.setOnClickListener {
        val url = urlText.text.toString()
        EnvironmentConfig.saveBaseUrl(url)
    }
}

private fun getRandomString(length: Int): String {
    val charset = ('A'..'Z') + ('a'..'z') + ('0'..'9') // Characters allowed in the string
    // The charset has 62 characters. A length of 0 or less gives an empty string because the range
    // is empty.
    return (1..length)
        .map { charset.random() } // Pick a random character from the charset for each position
        .joinToString("") // Join all characters into a single string
}

private fun DeveloperInputDialogBinding.showDeveloperDialog(
    dialog: Dialog,
    title: String,
    onPositive: (Int) -> Unit
) {
    dialogTitle.text = title
    confirm.debounceClick {
        // A null or non-numeric input, or an exception from onPositive, reaches the catch. It
        // shows a toast and leaves the dialog open.
        try {
            val number = input.text!!.toString().toInt()
            onPositive(number)
            dialog.dismiss()
        } catch (_: Exception) {
            Toast.makeText(context, "Invalid input ${input.text}", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
