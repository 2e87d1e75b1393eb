package home

import android.appwidget.AppWidgetManager
import app.widget.SkiStatsWidgetProvider
import android.widget.RemoteViews
import android.widget.TextView
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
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

/**
 * On a phone, updateAppWidget hands the views to the launcher; Robolectric applies them at once on
 * the calling thread, and the provider calls it from the main thread and two IO threads: one at a time.
 */
@Implements(AppWidgetManager::class)
class OneAtATimeAppWidgetManager : ShadowAppWidgetManager() {
    @Implementation
    override fun updateAppWidget(appWidgetId: Int, views: RemoteViews) =
        synchronized(OneAtATimeAppWidgetManager::class.java) { super.updateAppWidget(appWidgetId, views) }
}

/** The customer's ski stats show on the dashboard and in the home-screen widget. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OneAtATimeAppWidgetManager::class])
class SkiStatsWidgetTest {

    @Test
    fun theDashboardAndTheWidgetShowTheSkiStats() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        Phone.chooseResort("Snowpeak Valley")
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
