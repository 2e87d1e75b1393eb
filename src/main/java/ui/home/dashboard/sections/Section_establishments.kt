/*
 * Renders the dashboard's establishments section: a single establishment fills a standalone card,
 * and any other count goes to a recycler. Each card shows the first photo, the name, a click
 * handler and an open/closed widget. The widget reads businessHours24 as start and end times in
 * "HH:mm" and checks the current time against them. It then sets a status label, a time range and
 * a progress bar. Closed states go through closeTimeText or closeText, which paint a full
 * red-styled bar.
 */
package ui.home.dashboard.sections

import androidx.core.view.isVisible
import app.common.extensions.loadImage
import app.models.Establishment
import gr.miratra.color
import gr.miratra.debounceClick
import gr.miratra.getContext
import gr.miratra.gone
import gr.miratra.string
import gr.miratra.visible
import gr.miratra.visibleIf
import gr.show as showRecycler
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import sk.welriro.R
import sk.welriro.databinding.HomeSectionEstablishmentsBinding
import sk.welriro.databinding.ItemEstablishmentBinding
import sk.welriro.databinding.WidgetOpenClosedTimeBinding

/**
 * An empty list hides the root but still takes the recycler branch with no items; exactly one item
 * uses the standalone card instead.
 */
fun HomeSectionEstablishmentsBinding.show(establishments: List<Establishment>, onClick: (Establishment) -> Unit) {
    root.visibleIf(establishments.isNotEmpty())

    if (establishments.size == 1) {
        singleEstablishments.root.visible()
        establishmentsRecycler.gone()
        singleEstablishments.bind(establishments[0], onClick)
    } else {
        singleEstablishments.root.gone()
        establishmentsRecycler.visible()
        establishmentsRecycler.showRecycler(establishments, ItemEstablishmentBinding::inflate) { bind(it, onClick) }
    }
}

private fun ItemEstablishmentBinding.bind(establishment: Establishment, onClick: (Establishment) -> Unit) {
    // With no photos, getOrNull yields null and the placeholder drawable is used.
    imageBackground.loadImage(establishment.photosUrl.getOrNull(0), R.drawable.empty_background_no_restaurant_photo)

    openCloseTime.openCloseTime(establishment.isOpen, establishment.businessHours24, establishment.causeTitle)

    title.text = establishment.name

    root.debounceClick { onClick(establishment) }
}

/**
 * The timed branch needs both isOpen and at least one hours entry; anything else shows causeTitle
 * as the closing reason via closeText.
 */
fun WidgetOpenClosedTimeBinding.openCloseTime(isOpen: Boolean, businessHours24: List<String>, causeTitle: String?) {
    changeAt.visibleIf(businessHours24.isNotEmpty())
    progress.visible()

    if (isOpen && businessHours24.isNotEmpty()) {
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())

        closedStatus.isVisible = false

        // A non-empty causeTitle on an open establishment is shown as a limited-opening note.
        if (causeTitle.isNullOrEmpty().not()) {
            closedStatus.isVisible = true
            closedStatus.text = "${getContext().getString(R.string.open_limited)}: ${causeTitle}"
        }

        val insideBusinessHours = isInsideBusinessHours(businessHours24.getOrNull(0), businessHours24.getOrNull(1))
        if (insideBusinessHours) {
            openedClosed.text = string(R.string.poi_detail_opened)
            openedClosed.setTextColor(color(R.color.colorGreenOpened))
            changeAt.text = string(R.string.time_open_from_to, businessHours24[0], businessHours24[1])

            // Example with 08:00–20:00 at 14:30: max is 720, the remaining time is 330 minutes, so
            // progress is 390, the minutes since opening.
            progress.max = getMinutesBetweenTwoTimes(businessHours24.getOrNull(0) ?: "", businessHours24.getOrNull(1) ?: "").toInt()
            progress.progress = progress.max - getMinutesBetweenTwoTimes(format.format(Date()), businessHours24[1]).toInt()
            progress.progressDrawable = getContext().getDrawable(R.drawable.layer_list_time_open_progress)
        } else {
            var minutesOpen = getMinutesBetweenTwoTimes(businessHours24.getOrNull(0) ?: "", businessHours24.getOrNull(1) ?: "").toInt()
            // minutesClose is the closed part of the day, for example 1440 − 720 = 720.
            var minutesClose = 24 * 60 - minutesOpen

            var minutesToOpen = getMinutesBetweenTwoTimes(businessHours24.getOrNull(1) ?: "", format.format(Date())).toInt()

            // Closing time lies later in the day than now, so wrap around midnight
            if (minutesToOpen < 0) {
                // Example with 08:00–20:00 at 06:00: −840 becomes 720 − 840 + 720 = 600, the
                // minutes since yesterday's 20:00 closing.
                minutesToOpen = (minutesOpen + minutesToOpen) + minutesClose
            }

            // This must run before the next two lines, because it sets max and progress to 1 and
            // they overwrite both.
            closeTimeText(string(R.string.time_open_from_to, businessHours24.getOrNull(1) ?: "", businessHours24.getOrNull(0) ?: ""))
            progress.max = minutesClose
            progress.progress = minutesToOpen

            // Equal start and end times give zero open minutes, so the bar and time text are
            // hidden.
            if (minutesOpen == 0) {
                progress.gone()
                changeAt.gone()
            }
        }
    } else {
        closeText(causeTitle)
    }
}

/**
 * Both bounds are moved onto today's date, keeping the current seconds, and compared inclusively.
 * A range that crosses midnight (end before start) never matches. Missing or unparsable times are
 * caught and give false.
 */
fun isInsideBusinessHours(businessHoursStart: String?, businessHoursEnd: String?): Boolean {
    val currentTime = Calendar.getInstance()

    return try {
        val pattern = "HH:mm"
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())

        val startTime = formatter.parse(businessHoursStart)
        val endTime = formatter.parse(businessHoursEnd)

        val startTimeCalendar = Calendar.getInstance()
        startTimeCalendar.set(Calendar.HOUR_OF_DAY, startTime.hours)
        startTimeCalendar.set(Calendar.MINUTE, startTime.minutes)

        val endTimeCalendar = Calendar.getInstance()
        endTimeCalendar.set(Calendar.HOUR_OF_DAY, endTime.hours)
        endTimeCalendar.set(Calendar.MINUTE, endTime.minutes)

        startTimeCalendar.timeInMillis <= currentTime.timeInMillis && currentTime.timeInMillis <= endTimeCalendar.timeInMillis
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * Both strings parse to times on the same reference day, so the result is end minus start in whole
 * minutes. It is negative when end is earlier, and unparsable input throws.
 */
fun getMinutesBetweenTwoTimes(startTime: String, endTime: String): Long {
    val format = SimpleDateFormat("HH:mm", Locale.getDefault())

    val time1 = format.parse(startTime)
    val time2 = format.parse(endTime)

    val diffInMillis = time2.time - time1.time
    return diffInMillis / (1000 * 60)
}

/**
 * Closed label with caller-supplied range text; the full 1/1 bar is a default that openCloseTime
 * replaces.
 */
fun WidgetOpenClosedTimeBinding.closeTimeText(text: String?) {
    openedClosed.text = string(R.string.poi_detail_closed)
    openedClosed.setTextColor(color(R.color.red_500))
    changeAt.text = text
    progress.progressDrawable = getContext().getDrawable(R.drawable.layer_list_time_close_progress)
    progress.max = 1
    progress.progress = 1
}

/**
 * Clears the range text and shows the reason, even when the reason is null.
 */
fun WidgetOpenClosedTimeBinding.closeText(text: String?) {
    openedClosed.text = string(R.string.poi_detail_closed)
    openedClosed.setTextColor(color(R.color.red_500))
    changeAt.text = ""
    closedStatus.isVisible = true
    closedStatus.text = "${getContext().getString(R.string.reason)}: ${text}"
    progress.progressDrawable = getContext().getDrawable(R.drawable.layer_list_time_close_progress)
    progress.max = 1
    progress.progress = 1
}
