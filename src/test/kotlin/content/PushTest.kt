/*
 * Sends push payloads through the receive helper after login and resort choice, and checks each
 * one's effect. A PERSONAL_BANNER payload writes the override banner for resort 101 into stored
 * state, which banners() reads back. NOTIFICATIONS_LIST and EVENT_DETAIL payloads open screens
 * whose texts are then awaited.
 */
package content

import app.S
import app.flow
import app.models.Banner
import app.overrideBanner
import app.storage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Phone
import start.chooseResort
import start.logIn
import start.receiveExponeaPush

/** Push messages reach the app's FCM service and take effect in the running app. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * Takes the current map from the stored flow with first(), blocking the test thread until a
     * value arrives; it is called again after each push, so every assertion sees the latest value.
     */
    private fun banners() = runBlocking { S.storage.overrideBanner.flow.first() }

    @Test
    fun pushMessagesSetBannersAndOpenTheirScreens() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        Phone.chooseResort("Snowpeak Valley")

        // A personal banner for the resort, then one that clears it.
        Phone.receiveExponeaPush("type" to "PERSONAL_BANNER", "resort_id" to 101, "title" to "Your winter deal",
            "text" to "20 % off the season pass", "background" to "https://img.example/deal.png", "button_url" to "https://shop.example/deal")
        assertEquals(Banner("Your winter deal", "20 % off the season pass", "https://img.example/deal.png", "https://shop.example/deal"), banners()[101])
        Phone.receiveExponeaPush("type" to "PERSONAL_BANNER", "resort_id" to 101)
        // A banner payload with no title, text or images leaves 101 as a key mapped to null rather
        // than removing it, so both conditions are checked.
        assertTrue(banners().toString(), banners().containsKey(101) && banners()[101] == null)

        // Deep links: the notifications list, then an event of the resort.
        Phone.receiveExponeaPush("type" to "NOTIFICATIONS_LIST")
        val news = Phone.waitFor("Fresh snow overnight")
        assertTrue(news.toString(), "Fresh snow overnight" in news)

        Phone.receiveExponeaPush("type" to "EVENT_DETAIL", "resort_id" to 101, "item_id" to 4011)
        val event = Phone.waitFor("Night skiing party", "Blue Valley")
        // The news title must no longer be among the texts, which shows the event detail is on
        // screen instead of the notifications list.
        assertTrue(event.toString(), event.containsAll(listOf("Night skiing party", "Blue Valley")) && "Fresh snow overnight" !in event)
    }
}
