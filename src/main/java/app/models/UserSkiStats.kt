/*
 * Holds a user's ski totals and formats them as text with units, using
 * SkiStatsWidgetProvider.getDaysString for the day word.
 */
package app.models

import android.content.Context
import app.widget.SkiStatsWidgetProvider

data class UserSkiStats(
        val distance: Double,
        val elevation: Double,
        val skier_days: Int,
        val ski_achievement_text_id: String?) {
    fun getElevation(): String = "$elevation m"
    fun getDistance(): String = "$distance km"

    fun getSkierDays(context: Context): String =
            "$skier_days ${SkiStatsWidgetProvider.getDaysString(skier_days, context)}"
}
