// Stand-in for the Usercentrics consent SDK, not the real SDK: the banner shows nothing.
package com.usercentrics.sdk

import android.content.Context

class UsercentricsBanner(val context: Context, val settings: BannerSettings? = null) {

    /** Does nothing visible; the callback is never called, as no user answers. */
    fun showFirstLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) {
        firstLayerShown++
    }

    /** Does nothing visible; the callback is never called, as no user answers. */
    fun showSecondLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) {
        secondLayerShown++
    }

    companion object {
        /** How many times a first / second layer was asked for, across all banners. */
        @Volatile
        var firstLayerShown: Int = 0

        @Volatile
        var secondLayerShown: Int = 0
    }
}

/** The user's answer in a banner (never produced by this stand-in). */
class UsercentricsConsentUserResponse

class BannerSettings

sealed class UsercentricsLayout {
    data class Popup(val position: PopupPosition) : UsercentricsLayout()
}

enum class PopupPosition { BOTTOM, CENTER }
