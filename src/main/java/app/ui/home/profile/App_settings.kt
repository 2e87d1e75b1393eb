/*
 * Runs the app settings screen: it keeps the notification and location switches in line with
 * system state, sends toggles and links to system settings pages, and binds the language and
 * favorite resort rows to stored values. show is the entry point. It calls evaluatePermissions
 * before wiring clicks, so the switches show current grants at once. The location grant path calls
 * it again afterwards. Consent settings open through the Usercentrics second layer only after the
 * SDK reports ready.
 */
package app.ui.home.profile

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import app.S
import app.notNullFlow
import app.selectedResort
import app.storage
import app.ui.dialog.languageChangeDialog
import app.ui.resort.selectResortsModal
import com.usercentrics.sdk.BannerSettings
import com.usercentrics.sdk.PopupPosition
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.UsercentricsLayout
import gr.bind
import gr.miratra.context
import gr.miratra.debounceClick
import sk.welriro.R
import sk.welriro.databinding.ActivityAppSettingsBinding
import ui.home.HomeActivity

fun ActivityAppSettingsBinding.show(activity: ComponentActivity, navController: NavController) {
    evaluatePermissions(activity)

    back.debounceClick { navController.navigateUp() }

    changeLocationSettings.debounceClick { openAppSettings(activity) }

    // The click has already flipped the switch, so isChecked is the requested state. Turning it on
    // asks HomeActivity to locate the user, then re-reads permissions in the callback. Turning it
    // off opens the app details page, where the grant can be withdrawn. The cast requires the
    // hosting activity to be HomeActivity.
    switchLocation.debounceClick {
        if (switchLocation.isChecked) {
            (activity as HomeActivity).locateUser {
                evaluatePermissions(activity)
            }
        } else {
            openAppSettings(activity)
        }
    }

    // The flag is looked up by name, so language "de" resolves drawable lang_flag_de in the app
    // package; the chevron goes on the end side.
    bind({ storage }) { (language) ->
        languageLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(
                root.context,
                root.context.resources.getIdentifier("lang_flag_$language", "drawable", root.context.packageName)
            ),
            null,
            ContextCompat.getDrawable(root.context, R.drawable.ic_chevron_down_light),
            null
        )
        languageLayout.text = language
        languageLayout.debounceClick { languageChangeDialog(activity) }
    }

    bind(S.storage.selectedResort.notNullFlow) {
        favoriteResort.text = it.resortName
    }

    favoriteResort.debounceClick { selectResortsModal() }

    // The switch's checked state isn't reset here; it changes only when evaluatePermissions runs
    // again.
    switchNotification.debounceClick { openNotificationSettings(activity) }

    changeNotificationSettings.debounceClick { openNotificationSettings(activity) }

    changeUserCentricsSettings.debounceClick {
        Usercentrics.isReady(onSuccess = { showSecondLayer() }, onFailure = { it.printStackTrace() })
    }
}

fun ViewBinding.showSecondLayer(
    layout: UsercentricsLayout = UsercentricsLayout.Popup(PopupPosition.CENTER),
    settings: BannerSettings? = null,
) = UsercentricsBanner(context, settings).showSecondLayer({ })

private fun ActivityAppSettingsBinding.evaluatePermissions(activity: ComponentActivity) {
    // Both values are read live from the system on every call; nothing is cached.
    switchNotification.isChecked = NotificationManagerCompat.from(activity).areNotificationsEnabled()
    switchLocation.isChecked = activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
}

fun openNotificationSettings(activity: ComponentActivity) {
    Intent().apply {
        // From O onward the package goes in the standard extra; older releases get "app_package"
        // and "app_uid" instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra("app_package", activity.packageName)
            putExtra("app_uid", activity.applicationInfo.uid)
        }
    }.also { activity.startActivity(it) }
}

fun openAppSettings(activity: ComponentActivity) {
    Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The "package" scheme with this app's name points the details page at this app.
        data = Uri.fromParts("package", activity.packageName, null)
    }.also { activity.startActivity(it) }
}
