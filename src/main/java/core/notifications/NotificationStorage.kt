package core.notifications

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

private const val PREFERENCES_NAME = "notifications"
private const val KEY_NOTIFICATIONS = "_notifications"

/**
 * Keeps the received stories notifications, each as its raw attributes JSON, in arrival order, in
 * the app's private preferences so they outlive the process.
 */
class NotificationStorage(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * The stored notifications, oldest first; empty when none were saved.
     */
    val notifications: List<String>
        get() = preferences.getString(KEY_NOTIFICATIONS, null)
            ?.let { gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }
            .orEmpty()

    /**
     * Appends one notification after those already stored.
     */
    fun saveNotification(notification: String) = saveNotifications(notifications + notification)

    /**
     * Replaces all stored notifications with the given ones. commit writes synchronously, so they
     * are stored when this returns.
     */
    fun saveNotifications(notifications: List<String>) {
        preferences.edit().putString(KEY_NOTIFICATIONS, gson.toJson(notifications)).commit()
    }
}
