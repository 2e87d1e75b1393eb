package common.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.common.utils.startIntentOrErrorToast
import sk.welriro.R

object Helpers {
    /**
     * Opens url in an app that can view it, usually the browser; without one, a toast says the
     * action is not available.
     */
    fun openUrl(activity: Activity, url: String) {
        startIntentOrErrorToast(
            activity,
            Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            activity.getString(R.string.error_action_not_available),
        )
    }
}
