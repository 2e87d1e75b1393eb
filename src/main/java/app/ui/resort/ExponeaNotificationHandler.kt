/*
 * Sends the same PassOn message for every incoming notification, built from the notification
 * state's select and root; the notification itself is ignored.
 */
package app.ui.resort

import app.Msg
import app.S
import app.notification
import app.root
import app.select
import app.send
import app.core.notifications.ExponeaNotification

internal object ExponeaNotificationHandler : (ExponeaNotification) -> Unit {
    override fun invoke(it: ExponeaNotification) {
        send(
            Msg.NotificationMsg.PassOn(
                S.notification.select,
                S.notification.root
            )
        )
    }
}
