/*
 * A shared function object that accepts a dialog visibility value and has an empty body.
 */
package app.ui.home.profile

import app.ui.home.profile.gopasscard.WelriroCardDialogStateVisibility

object WelriroCardVisibilityHandler : (WelriroCardDialogStateVisibility) -> Unit {
    override fun invoke(it: WelriroCardDialogStateVisibility) {
    }
}
