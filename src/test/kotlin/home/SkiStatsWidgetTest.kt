package home

import android.appwidget.AppWidgetManager
import app.widget.SkiStatsWidgetProvider
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.welriro.R
import start.Phone
import start.chooseResort
import start.logIn

/** Job 25: the customer's ski stats show on the dashboard and in the home-screen widget. */
@RunWith(RobolectricTestRunner::class)
class SkiStatsWidgetTest {

    @Test
    fun theDashboardAndTheWidgetShowTheSkiStats() {
        Phone.prepare()
        Phone.start()
        Phone.chooseResort("Snowpeak Valley", Phone.logIn())
        assertTrue(Phone.waitFor("136.7 km", "6 days").containsAll(listOf("136.7 km", "6 days")))

        val widgets = shadowOf(AppWidgetManager.getInstance(Phone.app))
        val id = widgets.createWidget(SkiStatsWidgetProvider::class.java, R.layout.widget_ski_stats_small)
        Phone.settle()
        val widget = widgets.getViewFor(id)
        val texts = listOf(R.id.textViewName, R.id.textViewDistanceValue, R.id.textViewSkierDaysValue)
            .map { widget.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Jana D", "136.7 km", "6 days"), texts)
    }
}
