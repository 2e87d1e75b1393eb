/*
 * A download click handler as a no-argument function. It starts the image download when the shared
 * permission flag is set, and otherwise launches the storage write permission request.
 */
package app.ui.home.profile

import android.Manifest

import androidx.activity.compose.ManagedActivityResultLauncher

import kotlin.jvm.internal.Ref

class WelriroCardDownloadAction(
    private val hasWritePermission: Ref.BooleanRef,
    private val onDownloadImageCard: () -> Unit,
    private val requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) : () -> Unit {
    override fun invoke() {
        // The flag's element is read on every call, so a change to it after construction takes
        // effect on the next tap.
        if (hasWritePermission.element) {
            onDownloadImageCard()
        } else {
            requestPermissionLauncher.launch(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }
}
