package app.common.extensions

import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The patterns date strings from the APIs come in, tried in this order.
 */
private val datePatterns = listOf(
    "yyyy-MM-dd'T'HH:mm:ssXXX",
    "yyyy-MM-dd'T'HH:mm:ss",
    "yyyy-MM-dd HH:mm:ss",
    "yyyy-MM-dd",
)

private fun String.parseDateOrNull(): Date? = datePatterns.firstNotNullOfOrNull { pattern ->
    try {
        // A new formatter per call, as SimpleDateFormat keeps mutable state.
        SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(this)
    } catch (e: ParseException) {
        null
    }
}

/**
 * Formats the date in the device's time zone, by default as e.g. "4. 6. 2024".
 */
fun Date.formatDate(pattern: String = "d. M. yyyy"): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(this)

/**
 * A Unix timestamp in seconds, as the APIs send it, turned into a Date.
 */
val Long.date: Date get() = Date(this * 1000)

@JvmName("dateOf")
fun Long.getDate(): Date = date

/**
 * A date or date-time string from the API; null when it matches none of the known patterns.
 */
fun String.getDate(): Date? = parseDateOrNull()

/**
 * Like [getDate] for fields that must hold a date; throws IllegalArgumentException otherwise.
 */
fun String.getShortDate(): Date = parseDateOrNull() ?: throw IllegalArgumentException("Unparseable date: $this")

/**
 * The date at the given local time; month counts from 1 (6 is June).
 */
fun getDateFor(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0, second: Int = 0): Date =
    Calendar.getInstance().apply {
        clear()
        set(year, month - 1, day, hour, minute, second)
    }.time

/**
 * The time from now in words, e.g. "5 minutes ago" or "Yesterday", in the device's language.
 */
fun Date.getRelative(): String =
    DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
