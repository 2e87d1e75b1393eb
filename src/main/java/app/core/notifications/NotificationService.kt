package app.core.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.NotificationData
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import core.notifications.NotificationStorage
import gr.log
import org.json.JSONException
import org.json.JSONObject

class NotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Every message is handed to Exponea first, so stories messages are also stored and
        // broadcast below.
        Exponea.handleRemoteMessage(applicationContext, data, notificationManager, true)

        if (isWelriroStories(message)) {
            message.data["attributes"]?.let {
                NotificationStorage(applicationContext).saveNotification(it)
                // The copy casts every value to Any and forces "type" to WELRIRO_STORIES, so
                // receivers see that type whatever the payload held.
                LocalBroadcastManager.getInstance(applicationContext)
                    .sendBroadcast(
                        Intent(EXPONEA_NOTIFICATION_DATA_RECEIVED).putExtra(
                            "notificationData",
                            NotificationData(
                                HashMap<String, Any>(message.data.mapValues { entry -> entry.value as Any })
                                    .apply { put("type", "WELRIRO_STORIES") }
                            )
                        )
                    )
            }
        }
    }

    /**
     * A missing attributes entry or type yields false, and only a type of exactly "stories"
     * counts. Attributes that are not valid JSON also yield false.
     */
    private fun isWelriroStories(remoteMessage: RemoteMessage) =
        remoteMessage.data["attributes"]?.let { try { JSONObject(it) } catch (e: JSONException) { null } }?.let {
            it.has("type") && it.getString("type") == "stories"
        } ?: false

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)

        log(newToken, "NotificationService - New FCM token")

        // Forwards every rotated token so Exponea keeps the current one.
        Exponea.trackPushToken(newToken)
    }
}
