/*
 * Keeps home screen widgets showing ski statistics and the user's name. Each update or options
 * change builds a RemoteViews, chooses a medium or small layout by minimum width, and starts two
 * IO coroutines that collect the stats and profile streams from select and push fresh texts
 * whenever content arrives. The pair of jobs is stored per widget id in a companion map, so the
 * next update for that id cancels the previous pair. A lock on the RemoteViews keeps the
 * collectors and the initial click-intent push from interleaving.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import app.select
import app.ui.home.home.SKI_STATS_BADGES
import app.ui.walkthrought.SplashActivity
import gr.contentOrNull
import gr.isContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sk.welriro.R

/**
 * Implementation of App Widget functionality.
 */
class SkiStatsWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            // The options carry the widget's current size bounds, which choose the layout below.
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            updateAppWidget(context, appWidgetManager, appWidgetId, options)
        }
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        updateAppWidget(context, appWidgetManager, appWidgetId, newOptions)
    }

    fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        options: Bundle
    ) {
        // Construct the RemoteViews object
        val widgetLayoutId = if (options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) > 230) {
            // OPTION_APPWIDGET_MIN_WIDTH is in dp: 250 picks medium, while 230 or a missing key,
            // read as 0, picks small.
            R.layout.widget_ski_stats_medium
        } else {
            R.layout.widget_ski_stats_small
        }

        // Both coroutines below write into this same RemoteViews instance and hand it to the
        // widget manager again once their texts are set.
        val views = RemoteViews(context.packageName, widgetLayoutId)
        val statsJob = GlobalScope.launch(Dispatchers.IO) {
            select {
                session.skiStats
            }.collect {
                // Emissions that are not content are skipped, so the texts already shown stay on
                // screen.
                if (it.isContent) synchronized(views) {
                    val stats = it.contentOrNull

                    val role = SKI_STATS_BADGES.fromId(stats?.ski_achievement_text_id)

                    views.setTextViewText(
                        R.id.textViewRole,
                        role.name
                    )

                    views.setTextViewText(
                        R.id.textViewDistanceValue,
                        stats?.getDistance()
                    )
                    views.setTextViewText(
                        R.id.textViewElevationValue,
                        stats?.getElevation()
                    )
                    views.setTextViewText(
                        R.id.textViewSkierDaysValue,
                        stats?.getSkierDays(context)
                    )
                    // Each emission re-sends the whole RemoteViews, so texts set by the other
                    // collector are sent along with these.
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }
            }
        }

        val profileJob = GlobalScope.launch(Dispatchers.IO) {
            select {
                session.profile
            }.collect {
                if (it.isContent) synchronized(views) {
                    val profile = it.contentOrNull
                    val name = profile?.name ?: ""
                    // Only the surname's first character follows the space; when both fields are
                    // absent the text is a single space.
                    val surname = profile?.surname?.firstOrNull() ?: ""

                    views.setTextViewText(
                        R.id.textViewName,
                        "$name $surname"
                    )
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }
            }
        }

        // HashMap.put returns the pair stored for this id before, which is cancelled so only the
        // newest collectors write; the map lives in the companion because each broadcast gets a
        // new provider instance.
        synchronized(jobs) { jobs.put(appWidgetId, listOf(statsJob, profileJob))?.forEach { it.cancel() } }

        // The first push takes the same lock, so it cannot interleave with a collector already
        // writing texts.
        synchronized(views) {
            addClickIntent(context, views)

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    companion object {
        private val jobs = HashMap<Int, List<Job>>()

        fun getDaysString(days: Int, context: Context): String {
            // 1 picks day_1, 2 to 4 pick day_2_4, and every other count, including 0 and 5 or
            // more, picks day_5.
            return when (days) {
                1 -> context.getString(R.string.day_1)
                2, 3, 4 -> context.getString(R.string.day_2_4)
                else -> context.getString(R.string.day_5)
            }
        }

        fun addClickIntent(context: Context, views: RemoteViews) {
            // Create an Intent to launch SplashActivity
            val intent = Intent(context, SplashActivity::class.java)

            // FLAG_IMMUTABLE gives the explicit mutability Android 12 and later require; with
            // request code 0 and the same intent, every widget shares one PendingIntent, which
            // FLAG_UPDATE_CURRENT refreshes.
            val flag =
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

            val triggerIntent = PendingIntent.getActivity(
                context, 0, intent, flag
            )

            views.setOnClickPendingIntent(R.id.rootWidget, triggerIntent)
        }
    }
}
