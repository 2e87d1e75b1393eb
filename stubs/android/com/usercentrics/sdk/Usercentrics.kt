// Stand-in for the Usercentrics consent SDK, not the real SDK. It shows no UI and stores nothing.
package com.usercentrics.sdk

import android.content.Context
import com.usercentrics.sdk.errors.UsercentricsError

object Usercentrics {

    @Volatile
    var options: UsercentricsOptions? = null
        private set

    /** What isReady reports: by default no consent has been given, so it must be collected. */
    @Volatile
    var readyStatus: UsercentricsReadyStatus = UsercentricsReadyStatus(shouldCollectConsent = true)

    fun initialize(context: Context, options: UsercentricsOptions) {
        this.options = options
    }

    /**
     * Calls [onSuccess] at once with [readyStatus] after [initialize]; before it, calls [onFailure].
     */
    fun isReady(onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (UsercentricsError) -> Unit) {
        if (options != null) onSuccess(readyStatus)
        else onFailure(UsercentricsError("Usercentrics.initialize was not called"))
    }
}

data class UsercentricsOptions(
    val settingsId: String = "",
    val consentMediation: Boolean = false,
)

data class UsercentricsReadyStatus(val shouldCollectConsent: Boolean)
