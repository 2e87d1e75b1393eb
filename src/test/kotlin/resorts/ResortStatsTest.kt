package resorts

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.welriro.R
import start.Phone
import start.chooseResort
import start.logIn
import start.scrollToEnd

/** The favourite resort's conditions and statistics from the dashboard, then its lifts and slopes. */
@RunWith(RobolectricTestRunner::class)
class ResortStatsTest {

    @Test
    fun theDashboardOpensTheStatisticsAndTheLiftsAndSlopes() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        Phone.chooseResort("Snowpeak Valley")
        // The weather widget: its wind unit.
        Phone.waitFor("km/h")

        Phone.tap("km/h")
        // 2 of 3 lifts and 3 of 4 slopes are open; Summit T-bar is closed.
        val stats = Phone.waitFor("2/3", "3/4", "Valley Express")
        assertTrue(stats.toString(), stats.containsAll(listOf("Snowpeak Valley", "2/3", "3/4", "Valley Express")))

        Phone.tap("3/4")
        val open = Phone.waitFor(Phone.app.getString(R.string.lifts_slopes_list_open), "Valley Express")
        assertTrue(open.toString(), open.containsAll(listOf(Phone.app.getString(R.string.lifts_slopes_list_open), "Valley Express")))
        // The closed ones last: the lift, then the slope.
        val closed = Phone.scrollToEnd("Summit T-bar", "Black Wall")
        assertTrue(closed.toString(), closed.containsAll(listOf("Summit T-bar", "Black Wall")) && "Valley Express" !in closed)
    }
}
