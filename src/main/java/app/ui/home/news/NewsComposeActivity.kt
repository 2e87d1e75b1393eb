/*
 * Hosts the news screen, building its layout from AcitivityComposeNewsBinding and show.
 */
package app.ui.home.news

import app.ui.base.BaseActivity
import app.ui.base.ui
import sk.welriro.R
import sk.welriro.databinding.AcitivityComposeNewsBinding

class NewsComposeActivity :
    BaseActivity(
        ui(
            binding = AcitivityComposeNewsBinding::inflate,
            viewLogic = AcitivityComposeNewsBinding::show
        ) {}
    ) {
    // Runs after super.finish so the close slides down, mirroring the slide-up in
    // startNewsComposeActivity.
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stationary, R.anim.slide_down)
    }
}
