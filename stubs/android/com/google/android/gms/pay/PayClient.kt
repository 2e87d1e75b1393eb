// Stand-in for Google Pay's wallet API (com.google.android.gms:play-services-pay), not the real SDK.
package com.google.android.gms.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PayClient internal constructor(val context: Context) {

    /** The last JWT this client was asked to save. */
    @Volatile
    var lastSavedJwt: String? = null
        private set

    /** Completes at once with [Pay.availabilityStatus] (available unless a test changes it). */
    fun getPayApiAvailabilityStatus(requestType: Int): Task<Int> = Tasks.forResult(Pay.availabilityStatus)

    /**
     * Records [jwt]. When [Pay.deliverResults] is on, the activity then gets
     * onActivityResult([requestCode], [Pay.resultCode], null) on the main thread, as after the
     * Wallet screen closes. May be called from any thread.
     */
    fun savePassesJwt(jwt: String, activity: Activity, requestCode: Int) {
        lastSavedJwt = jwt
        Pay.savedJwts += jwt
        if (!Pay.deliverResults) return
        val resultCode = Pay.resultCode
        Handler(Looper.getMainLooper()).post {
            if (!activity.isFinishing && !activity.isDestroyed) deliverResult(activity, requestCode, resultCode)
        }
    }

    private fun deliverResult(activity: Activity, requestCode: Int, resultCode: Int) {
        // onActivityResult is protected, so it is reached by reflection.
        val method = Activity::class.java.getDeclaredMethod(
            "onActivityResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java
        )
        method.isAccessible = true
        try {
            method.invoke(activity, requestCode, resultCode, null)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.cause ?: e
        }
    }
}
