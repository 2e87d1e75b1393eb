/*
 * Hosts the account-deletion screen, built from its view binding's inflate and show functions.
 */
package app.ui.home.profile

import app.ui.base.BaseActivity
import app.ui.base.ui
import sk.welriro.R
import sk.welriro.databinding.ActivityDeleteAccountBinding

class DeleteAccountActivity :
    BaseActivity(
        ui(
            ActivityDeleteAccountBinding::inflate,
            ActivityDeleteAccountBinding::show
        ) {}
    ) {
    override fun finish() {
        super.finish()
        // Runs after super.finish so closing slides the screen down instead of using the default
        // exit.
        overridePendingTransition(R.anim.stationary, R.anim.slide_down)
    }
}
