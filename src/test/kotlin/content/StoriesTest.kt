/*
 * Sends two stories payloads through Phone.receivePush, each a JSON object serialised into the
 * attributes entry, with keys numbered per page such as title_1 and color_2. The first payload
 * lacks color_1 and must leave the user back on the resort screen with NotificationStorage empty.
 * The second has two complete pages in a ViewPager. Continue moves it from index 0 to 1, and the
 * last page's Go to the app button returns home.
 */
package content

import core.notifications.NotificationStorage
import org.json.JSONObject
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.welriro.R
import start.Phone
import start.chooseResort
import start.logIn
import start.receivePush

/** A stories push message is kept and shown page by page, then the user goes on to the app. */
@RunWith(RobolectricTestRunner::class)
class StoriesTest {

    @Test
    fun aStoriesMessageShowsItsPagesInTurn() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        Phone.chooseResort("Snowpeak Valley")

        // A story whose page lacks its colour can't be shown: its screen closes and drops it.
        val broken = JSONObject(mapOf("type" to "stories", "header_1" to "Winter 2026", "title_1" to "Broken page",
            "text_1" to "No colour.", "image_1" to "https://img.example/s0.png"))
        Phone.receivePush(mapOf("attributes" to broken.toString()))
        val back = Phone.waitFor("Snowpeak Valley")
        // The empty NotificationStorage shows the broken story was not kept, not merely left
        // unshown.
        assertTrue(back.toString(), "Broken page" !in back && NotificationStorage(Phone.app).notifications.isEmpty())

        val story = JSONObject(mapOf("type" to "stories",
            "header_1" to "Winter 2026", "title_1" to "Season is open", "text_1" to "All lifts run daily.",
            "image_1" to "https://img.example/s1.png", "color_1" to "#1E88E5",
            "header_2" to "Winter 2026", "title_2" to "Night skiing", "text_2" to "Every Friday till 22:00.",
            "image_2" to "https://img.example/s2.png", "color_2" to "#8E24AA"))
        Phone.receivePush(mapOf("attributes" to story.toString()))

        val first = Phone.waitFor("Season is open", "All lifts run daily.", "Continue")
        assertTrue(first.toString(), first.containsAll(listOf("Winter 2026", "Season is open", "All lifts run daily.", "Continue")))

        // The pager is looked up once; after the Continue tap its currentItem is checked straight
        // away, before waiting for the second page's texts.
        val pager = Phone.screen.findViewById<ViewPager>(R.id.pagesViewPager)
        assertEquals(0, pager.currentItem)
        Phone.tap("Continue")
        assertEquals(1, pager.currentItem)
        val second = Phone.waitFor("Night skiing", "Go to the app")
        assertTrue(second.toString(), second.containsAll(listOf("Night skiing", "Every Friday till 22:00.", "Go to the app")))

        Phone.tap("Go to the app")
        val home = Phone.waitFor("Snowpeak Valley")
        // Home is recognised by the resort name, and the absent page title shows the stories
        // screen has closed.
        assertTrue(home.toString(), "Snowpeak Valley" in home && "Night skiing" !in home)
    }
}
