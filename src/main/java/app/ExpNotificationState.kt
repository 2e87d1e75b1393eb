/*
 * Holds at most one Exponea notification for each of four slots, all starting empty.
 */
package app

import app.core.notifications.ExponeaNotification

data class ExpNotificationState(
    val root: ExponeaNotification? = null,
    val home: ExponeaNotification? = null,
    val map: ExponeaNotification? = null,
    val select: ExponeaNotification? = null,
)
