/*
 * Logs in, picks Snowpeak Valley from the favourite resort list and waits for every expected
 * dashboard section. It then switches to Aqua Vista through changeResortButton and checks that the
 * dashboard's texts follow the new resort.
 */
package home

import app.ui.resort.ResortFavoriteListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Phone
import start.logIn
import start.waitOutDebounce
import ui.home.HomeActivity

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @Test
    fun choosingAFavouriteResortShowsItsDashboard() {
        Phone.prepare()
        Phone.start()
        val home = Phone.logIn()
        assertEquals(HomeActivity::class.java, home.javaClass)

        val list = Phone.tap("Choose your resort")
        assertEquals(ResortFavoriteListActivity::class.java, list.javaClass)
        // All three favourite resorts must be listed before one is chosen.
        assertTrue(Phone.texts().containsAll(listOf("Snowpeak Valley", "Aqua Vista", "Edelweiss Alm")))

        Phone.tap("Snowpeak Valley")
        // The resort's sections, the blog, the benefits and the hot links, all from the servers.
        val sections = arrayOf("Snowpeak Valley", "Lifts", "Slopes", "Chalet Vrchol", "Hotel Snowpeak ****", "Night skiing party",
            "Day ski pass", "Waxing your skis at home", "-15 % on ski gear", "Ski school", "Summit", "33.92 €")
        // waitFor takes every expected text, and the assertion passes the collected texts as its
        // message so any missing one shows up.
        val texts = Phone.waitFor(*sections)
        assertTrue(texts.toString(), texts.containsAll(sections.toList()))

        // Another favourite resort, chosen from the dashboard, brings its own dashboard.
        Phone.waitOutDebounce()
        Phone.tapId("changeResortButton")
        Phone.tap("Aqua Vista")
        val other = Phone.waitFor("Aqua Vista", "Laguna Café", "Aqua Vista Resort Hotel ****")
        // Chalet Vrchol belongs to Snowpeak Valley's dashboard, so its absence shows the old
        // resort's sections were replaced rather than added to.
        assertTrue(other.toString(), other.containsAll(listOf("Laguna Café", "Aqua Vista Resort Hotel ****")) && "Chalet Vrchol" !in other)
    }
}
