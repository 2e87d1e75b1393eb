/*
 * Screen that hosts the favorite-resorts layout; its exit animation depends on how it was opened.
 */
package app.ui.resort

import app.ui.base.BaseActivity
import app.ui.base.ui
import sk.welriro.R
import sk.welriro.databinding.ActivityFavoriteResortsListBinding

class ResortFavoriteListActivity : BaseActivity(
    ui(ActivityFavoriteResortsListBinding::inflate, ActivityFavoriteResortsListBinding::show) {
    }
) {
    override fun finish() {
        super.finish()
        // A true "_is_root" extra gives a slide-out exit; when the extra is missing (default
        // false), the screen slides down.
        if (intent.getBooleanExtra("_is_root", false)) {
            overridePendingTransition(R.anim.stationary, R.anim.slide_out)
        } else {
            overridePendingTransition(R.anim.stationary, R.anim.slide_down)
        }
    }
}
