// Stand-in for the Exponea (Bloomreach Engagement) Android SDK, not the real SDK.
package com.exponea.sdk.util

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * True while the activity is in the resumed state, read from its AndroidX lifecycle. An activity
 * without one (a plain android.app.Activity) is never reported as resumed.
 */
val Activity.isResumedActivity: Boolean
    get() = (this as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true
