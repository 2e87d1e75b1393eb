// Stand-in for the Exponea (Bloomreach Engagement) Android SDK, not the real SDK.
// It keeps what it is given in memory and sends nothing anywhere.
package com.exponea.sdk

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.exponea.sdk.models.CustomerIds
import com.exponea.sdk.models.FlushMode
import com.exponea.sdk.models.PropertiesList

object Exponea {

    /** Key/value that marks a push payload as sent by Exponea. */
    const val MARKER_KEY = "source"
    const val MARKER_VALUE = "xnpe_platform"

    /** One trackEvent call, with a copy of the properties taken at call time. */
    data class TrackedEvent(val eventType: String?, val properties: Map<String, Any>, val timestamp: Double?)

    /** One identifyCustomer call. */
    data class Identification(val customerIds: Map<String, String?>, val properties: Map<String, Any>)

    /** One handleRemoteMessage call. */
    data class HandledMessage(val data: Map<String, String>, val showNotification: Boolean, val isExponeaMessage: Boolean)

    @Volatile
    var isInitialized: Boolean = false
        private set

    var flushMode: FlushMode = FlushMode.PERIOD

    val trackedEvents: MutableList<TrackedEvent> = java.util.Collections.synchronizedList(mutableListOf())
    val identifications: MutableList<Identification> = java.util.Collections.synchronizedList(mutableListOf())
    val handledMessages: MutableList<HandledMessage> = java.util.Collections.synchronizedList(mutableListOf())

    /**
     * As in the SDK: called with the "attributes" object of each Exponea push message (the app's
     * own data: type, resort_id, item_id, ...), parsed into a map.
     */
    var notificationDataCallback: ((Map<String, Any>) -> Unit)? = null

    @Volatile
    var pushToken: String? = null
        private set

    private var appContext: Context? = null

    fun init(context: Context) {
        appContext = context.applicationContext ?: context
        isInitialized = true
    }

    fun trackEvent(properties: PropertiesList, timestamp: Double? = null, eventType: String? = null) {
        trackedEvents += TrackedEvent(eventType, HashMap(properties.properties), timestamp)
    }

    fun identifyCustomer(customerIds: CustomerIds, properties: PropertiesList) {
        identifications += Identification(customerIds.toMap(), HashMap(properties.properties))
    }

    fun trackPushToken(token: String) {
        pushToken = token
    }

    /** True when the payload carries Exponea's marker. */
    fun isExponeaPushNotification(messageData: Map<String, String>?): Boolean =
        messageData?.get(MARKER_KEY) == MARKER_VALUE

    /**
     * Returns whether the message was Exponea's own. For such a message with [showNotification],
     * a plain notification built from its "title" and "message" entries is posted.
     */
    fun handleRemoteMessage(
        applicationContext: Context,
        messageData: Map<String, String>?,
        manager: NotificationManager,
        showNotification: Boolean = true,
    ): Boolean {
        val data = messageData?.toMap() ?: emptyMap()
        val own = isExponeaPushNotification(messageData)
        handledMessages += HandledMessage(data, showNotification, own)
        if (own && showNotification) postNotification(applicationContext, data, manager)
        if (own) data["attributes"]?.let { attributes ->
            val json = org.json.JSONObject(attributes)
            notificationDataCallback?.invoke(json.keys().asSequence().associateWith { json.get(it) })
        }
        return own
    }

    private const val CHANNEL_ID = "exponea_stand_in"

    @Suppress("DEPRECATION")
    private fun postNotification(context: Context, data: Map<String, String>, manager: NotificationManager) {
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
            android.app.Notification.Builder(context, CHANNEL_ID)
        } else {
            android.app.Notification.Builder(context)
        }
        val notification = builder
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(data["title"])
            .setContentText(data["message"])
            .setAutoCancel(true)
            .build()
        manager.notify(data.hashCode(), notification)
    }
}
