/*
 * Renders the dashboard products section: it is hidden when there are no events, shows a
 * standalone card for exactly one event, and otherwise fills a recycler. Both paths use one binder
 * that fills the image, title, date range and location, and reports clicks along with the event.
 */
package app.ui.home.dashboard.sections

import app.common.extensions.loadImage
import app.models.Event
import app.ui.events.setMediumRange
import gr.showIndexed
import gr.miratra.debounceClick
import gr.miratra.gone
import gr.miratra.setTextOrGone
import gr.miratra.setTextOrInvisible
import gr.miratra.visible
import gr.miratra.visibleIf
import sk.welriro.R
import sk.welriro.databinding.HomeSectionProductsBinding
import sk.welriro.databinding.ItemEventBinding

internal fun HomeSectionProductsBinding.show(
    events: List<Event>,
    onClickListener: (Event) -> Unit
) {
    root.visibleIf(events.isNotEmpty())

    // With zero events this branch is skipped, so the recycler is filled with an empty list under
    // the hidden root.
    if (events.size == 1) {
        singleEvent.root.visible()
        productsRecycler.gone()

        singleEvent.bind(events[0], onClickListener)
    } else {
        singleEvent.root.gone()
        productsRecycler.visible()

        productsRecycler.showIndexed(events, ItemEventBinding::inflate) { _, event ->
            bind(event, onClickListener)
        }
    }
}

private fun ItemEventBinding.bind(event: Event, onClickListener: (Event) -> Unit) {
    imageBackground.loadImage(event.photo.firstOrNull(), R.drawable.empty_background_no_event_photo)
    // Adding the id gives each event image its own transition name for shared-element transitions.
    imageBackground.transitionName = "eventPhoto_${event.id}"
    title.setTextOrInvisible(event.name)
    startDate.setMediumRange(event.start, event.end)
    location.setTextOrGone(event.location)

    root.debounceClick { onClickListener.invoke(event) }
}
