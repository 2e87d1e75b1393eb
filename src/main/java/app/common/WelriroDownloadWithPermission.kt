/*
 * Asks for write-storage permission through the multiple-permissions request action and returns
 * the download request when it is granted. createIntent stores the input in this singleton's field
 * and parseResult hands it back, so the two calls must come in that order. The field is shared by
 * every caller of this object, and a later launch replaces it.
 */
package app.common

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.Companion.ACTION_REQUEST_PERMISSIONS
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.Companion.EXTRA_PERMISSIONS

object WelriroDownloadWithPermission : ActivityResultContract<ToDownload, PermissionResult<out ToDownload>>() {

    /**
     * Set only by createIntent and read back by parseResult when the grant is found.
     */
    private lateinit var mInput: ToDownload

    override fun createIntent(context: Context, input: ToDownload): Intent {
        mInput = input
        return Intent(ACTION_REQUEST_PERMISSIONS)
            .putExtra(EXTRA_PERMISSIONS, arrayOf(WRITE_EXTERNAL_STORAGE))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PermissionResult<out ToDownload> = when {
        resultCode != Activity.RESULT_OK -> PermissionResult.Declined
        intent == null -> PermissionResult.Declined
        !::mInput.isInitialized -> PermissionResult.Declined
        intent.isPermissionGranted(WRITE_EXTERNAL_STORAGE) -> PermissionResult.Granted(mInput)
        else -> PermissionResult.Declined
    }
}
