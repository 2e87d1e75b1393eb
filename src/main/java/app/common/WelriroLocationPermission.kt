/*
 * Asks for fine-location permission through the multiple-permissions request action and, when it
 * is granted, returns the callback wrapper that was passed in. The input is kept in a field of
 * this singleton between createIntent and parseResult. createIntent must therefore run first, and
 * a later launch replaces the stored wrapper.
 */
package app.common

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.Companion.ACTION_REQUEST_PERMISSIONS
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.Companion.EXTRA_PERMISSIONS

object WelriroLocationPermission : ActivityResultContract<LocationCallbackWrapper, PermissionResult<out LocationCallbackWrapper>>() {

    private lateinit var mInput: LocationCallbackWrapper

    override fun createIntent(context: Context, input: LocationCallbackWrapper): Intent {
        mInput = input
        return Intent(ACTION_REQUEST_PERMISSIONS)
            .putExtra(EXTRA_PERMISSIONS, arrayOf(ACCESS_FINE_LOCATION))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PermissionResult<out LocationCallbackWrapper> = when {
        resultCode != Activity.RESULT_OK -> PermissionResult.Declined
        // A missing intent or a never-set input both end as Declined.
        intent == null -> PermissionResult.Declined
        ::mInput.isInitialized && intent.isPermissionGranted(ACCESS_FINE_LOCATION) -> PermissionResult.Granted(mInput)
        else -> PermissionResult.Declined
    }
}
