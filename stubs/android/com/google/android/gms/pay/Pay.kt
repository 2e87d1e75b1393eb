// Stand-in for Google Pay's wallet API (com.google.android.gms:play-services-pay), not the real SDK.
package com.google.android.gms.pay

import android.content.Context

object Pay {
    /** What getPayApiAvailabilityStatus answers, for every client. */
    @Volatile
    var availabilityStatus: Int = PayApiAvailabilityStatus.AVAILABLE

    /** Whether savePassesJwt hands a result back to the activity, as the Wallet screen would. */
    @Volatile
    var deliverResults: Boolean = true

    /** The result code handed back when [deliverResults] is on. */
    @Volatile
    var resultCode: Int = android.app.Activity.RESULT_OK

    /** Every JWT given to any client's savePassesJwt, oldest first. */
    val savedJwts: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The last JWT given to any client's savePassesJwt. */
    val lastSavedJwt: String? get() = synchronized(savedJwts) { savedJwts.lastOrNull() }

    @JvmStatic
    fun getClient(context: Context): PayClient = PayClient(context)
}

object PayApiAvailabilityStatus {
    const val AVAILABLE = 0
    const val NOT_ELIGIBLE = 2
}
