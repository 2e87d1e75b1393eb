/*
 * Fills a collapsible weather widget from one resort's stats and links it to the resort stats
 * screen. The ski or water layout is picked from the stats subtype and the summer flag. The text
 * fields for that subtype are then filled in. Navigation happens in two ways: a tap on the root
 * calls createRoute(true), and a subscription to the latest home notification plus the
 * stats-visible flag calls createRoute(false).
 */
package app.ui.home

import androidx.navigation.NavHostController
import app.Msg
import app.S
import app.common.extensions.loadImage
import app.core.notifications.ExponeaNotification
import app.home
import app.isStatsVisible
import app.models.ResortStats
import app.notification
import app.resort
import app.send
import app.ui.Screen
import gr.bind
import gr.miratra.debounceClick
import gr.miratra.setTextOrInvisible
import gr.miratra.string
import gr.miratra.visible
import gr.miratra.visibleIf
import gr.latest
import sk.welriro.R
import sk.welriro.databinding.WeatherCollapseWidgetBinding

fun WeatherCollapseWidgetBinding.show(
    resortId: Int,
    stats: ResortStats,
    isSummerApp: Boolean,
    navController: NavHostController
) {
    // The three flags are set from the stats subtype and the summer flag. Ski stats show skiiGroup
    // in a winter app and skiiSummerGroup in a summer app, and water stats show waterGroup.
    skiiGroup.visibleIf(stats is ResortStats.SkiStats && !isSummerApp)
    skiiSummerGroup.visibleIf(stats is ResortStats.SkiStats && isSummerApp)
    waterGroup.visibleIf(stats is ResortStats.WaterStats)
    degreesLabel.visible()
    temp.visible()

    root.debounceClick {
        navController.navigate(Screen.ResortsStatsScreen.createRoute(true))
    }

    when (stats) {
        is ResortStats.SkiStats -> {
            temperature.setTextOrInvisible("${stats.temperature.tempAvg} ${stats.temperature.unit}")
            weatherIcon.loadImage(stats.temperature.icon, R.drawable.ic_info)
            // Equal bounds collapse to one value: min 20 and max 20 with unit cm gives "20 cm",
            // while min 10 and max 20 gives "10 - 20 cm".
            if (stats.precipitationMax == stats.precipitationMin) {
                snow.text = "${stats.precipitationMax} ${stats.precipitationUnit}"
            } else {
                snow.text = "${stats.precipitationMin} - ${stats.precipitationMax} ${stats.precipitationUnit}"
            }
            // Slopes and lifts share one format string, with the open count passed first and the
            // total second.
            slope.text = string(R.string.home_slopes_number, stats.slopesOpen, stats.slopesAll)
            lifts.text = string(R.string.home_slopes_number, stats.liftsOpen, stats.liftsAll)
        }

        is ResortStats.WaterStats -> {
            temperature.text = "${stats.temperature.tempAvg} ${stats.temperature.unit}"
            weatherIcon.loadImage(stats.temperature.icon, R.drawable.ic_info)
            // Pools and slides use the same open-then-total format string as slopes and lifts.
            pool.text = string(R.string.home_slopes_number, stats.poolsOpen, stats.poolsAll)
            slide.text = string(R.string.home_slopes_number, stats.slidesOpen, stats.slidesAll)
        }
    }

    // Opens the stats screen once when a dashboard notification for this resort arrives
    bind(
        latest(S.notification.home, S.resort.isStatsVisible)
    ) { (notification, isStatsVisible) ->
        if (notification is ExponeaNotification.ResortDashboard &&
            resortId == notification.resortId &&
            !isStatsVisible
        ) {
            // The notification is consumed before navigating. A later emission then no longer
            // matches the condition, so navigation does not repeat.
            send(Msg.NotificationMsg.Consume(S.notification.home))
            navController.navigate(Screen.ResortsStatsScreen.createRoute(false))
        }
    }
}
