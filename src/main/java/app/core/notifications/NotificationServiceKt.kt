/*
 * Turns push payload maps into notification models, sends the current FCM token to Exponea, and
 * checks whether the app runs in the foreground. The model conversion picks a parser by the
 * payload's type and reports any failure to Crashlytics, falling back to Unknown.
 */
@file:JvmName("NotificationServiceKt")

package app.core.notifications

import android.app.ActivityManager
import android.content.Context
import com.exponea.sdk.Exponea
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import gr.log
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

const val EXPONEA_NOTIFICATION_DATA_RECEIVED = "NOTIFICATION_DATA_RECEIVED"
private const val SERVICE_TAG = "NotificationService"

val Map<String, Any?>.asExponeaNotificationModel: ExponeaNotification
    get() {
        try {
            // A missing type key gives null, which toString turns into "null"; any failure here or
            // in parse lands in the catch below.
            val notificationType = Type.valueOf(get("type").toString())
            return notificationType.parse.invoke(this)
        } catch (ex: Exception) {
            log(ex, "$SERVICE_TAG model exception")
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("notification_payload", this@asExponeaNotificationModel.toString())
                recordException(ex)
            }
            return ExponeaNotification.Unknown(toString())
        }
    }

suspend fun registerTokenNow() = suspendCoroutine<Unit> { continuation ->
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        // The result may only be read once the task succeeded
        val token = if (task.isSuccessful) task.result else null
        if (token == null) {
            log("Failed to retrieve FCM token", "FCM")
        } else {
            Exponea.trackPushToken(token)
        }
        // Resumes whether or not a token arrived, so the caller never hangs on a failed fetch.
        continuation.resume(Unit)
    }
}

fun Context.appInForeground(): Boolean {
    // A missing ActivityManager or process list yields false, and only this package's process at
    // foreground importance counts.
    return (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses?.any { process ->
        process.processName == packageName && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    } ?: false
}
