package app.common

import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.Companion.EXTRA_PERMISSIONS
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.Companion.EXTRA_PERMISSION_GRANT_RESULTS

/**
 * Checks if the permission is granted or not after ActivityResultContracts.RequestPermission for the intent received on onActivityResult callback
 */
internal fun Intent.isPermissionGranted(manifestPermission: String) : Boolean {
    val permissions = getStringArrayExtra(EXTRA_PERMISSIONS) ?: arrayOf()
    val grantResults = getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
    val result = grantResults?.map { it == PERMISSION_GRANTED }
    // Pairs names with results by position. Zip stops at the shorter list, so a missing result
    // counts as not granted. For example, [A, B] with [0, -1] gives A→true, B→false.
    val grantMap = permissions.filterNotNull().zip(result ?: emptyList()).toMap()

    return grantMap[manifestPermission] ?: false
}
