/*
 * Drives one flow through a resort's news: log in, choose Snowpeak Valley, open the list with the
 * bell, scroll to a later entry, open it and follow its Buy ticket button into a web view. Each
 * step waits for expected texts with Phone.waitFor and asserts on the texts it returns, printing
 * them when an assertion fails.
 */
package content

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Phone
import start.chooseResort
import start.logIn
import start.scrollTo
import start.tapBell

/** The bell on home opens the resort's news and notifications; an event opens its detail. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {

    @Test
    fun theBellOpensTheResortsNewsAndANewsItem() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        Phone.chooseResort("Snowpeak Valley")

        // With the app's notifications off, the list first offers to turn them on.
        shadowOf(Phone.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        Phone.tapBell()
        // Waiting for both the notice and a news title lets the list finish loading before the
        // assertion.
        val top = Phone.waitFor("Notifications are off", "Fresh snow overnight")
        assertTrue(top.toString(), top.containsAll(listOf("Notifications are off", "Turn on", "Fresh snow overnight")))
        val further = Phone.scrollTo("Night skiing party")
        assertTrue(further.toString(), "Night skiing party" in further)

        Phone.tap("Night skiing party")
        val description = "Ski under the lights with music from the base DJ booth. Entry with a valid evening ski pass."
        val detail = Phone.waitFor(description, "Buy ticket")
        assertTrue(detail.toString(), detail.containsAll(listOf("Night skiing party", description, "Buy ticket")))

        Phone.tap("Buy ticket")
        // The URL ends in 4011, the same item_id that PushTest sends to open this event.
        assertEquals("https://www.shop.example/EN/event/4011", Phone.webViewUrl())
    }
}
