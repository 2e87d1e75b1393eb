/*
 * Binds the home events section: one event goes to a standalone card and several go to an indexed
 * recycler, and both paths fill the card through the same bind helper, which forwards clicks to
 * the caller.
 */
package app.ui.home.dashboard.sections

import app.common.extensions.loadImage
import app.models.Event
import app.ui.events.setMediumRange
import gr.miratra.debounceClick
import gr.miratra.gone
import gr.miratra.setTextOrGone
import gr.miratra.setTextOrInvisible
import gr.miratra.visible
import gr.miratra.visibleIf
import gr.showIndexed
import sk.welriro.R
import sk.welriro.databinding.HomeSectionEventsBinding
import sk.welriro.databinding.ItemEventBinding

fun HomeSectionEventsBinding.show(events: List<Event>, onClick: (Event) -> Unit) {
    root.visibleIf(events.isNotEmpty())

    if (events.size == 1) {
        singleEvent.root.visible()
        eventsRecycler.gone()

        singleEvent.bind(events.first(), 0, onClick)
    } else {
        singleEvent.root.gone()
        eventsRecycler.visible()

        eventsRecycler.showIndexed(events, ItemEventBinding::inflate) { index, event ->
            bind(event, index, onClick)
        }
    }
}

private fun ItemEventBinding.bind(event: Event, index: Int, onClick: (Event) -> Unit) {
    imageBackground.loadImage(event.photo.firstOrNull(), R.drawable.empty_background_no_event_photo)

    // Keyed by event id, so each card's image gets its own transition name.
    imageBackground.transitionName = "eventPhoto_${event.id}"

    title.setTextOrInvisible(event.name)
    startDate.setMediumRange(event.start, event.end)
    location.setTextOrGone(event.location)

    root.debounceClick { onClick(event) }
}
