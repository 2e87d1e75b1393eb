/*
 * Error callback for Usercentrics that only prints the error's stack trace.
 */
package app.ui.register

import com.usercentrics.sdk.errors.UsercentricsError

internal object RegisterShowUsercentricsError : (UsercentricsError) -> Unit {

    override operator fun invoke(e: UsercentricsError) {
        e.printStackTrace()
    }
}
