/*
 * Wires a detail screen's toolbar: a back press on the button, and a headline that is refreshed
 * whenever the observed resort changes.
 */
package app.ui

import androidx.activity.ComponentActivity
import app.S
import app.models.resort
import app.notNullFlow
import app.resort
import app.resortDetail
import gr.bind
import gr.content
import gr.miratra.debounceClick
import gr.miratra.string
import sk.welriro.databinding.DetailToolbarLayoutBinding

fun DetailToolbarLayoutBinding.show(
    activity: ComponentActivity,
    header: Int
) {
    backButton.debounceClick { activity.onBackPressed() }

    bind(S.resort.resortDetail.content.resort.notNullFlow) { resort ->
        headline.text = string(header)
        // The combined resort name is computed but not shown anywhere.
        with(resort) {
            // For example, the name Alpha with the long name Alpha Peak gives "Alpha, Alpha Peak".
            // An equal or empty long name gives just the name.
            if (resortName != resortLongName && resortLongName.isNotEmpty()) "$resortName, $resortLongName" else resortName
        }
    }
}
