/*
 * Holds the app language and the resort chosen for a session, if any.
 */
package app.ui.walkthrought

import app.SelectedResort

data class SessionState(
        val appLanguage: String,
        val selectedResort: SelectedResort?
)
