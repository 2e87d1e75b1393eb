/*
 * Binds the home accommodations section: its visibility follows whether the list is non-empty, and
 * each accommodation fills a recycler row with its rated name, HTML information and first photo,
 * forwarding row clicks to the caller.
 */
package app.ui.home.dashboard.sections

import android.text.Html
import app.common.extensions.loadImage
import app.models.Accommodation
import gr.miratra.debounceClick
import gr.miratra.visibleIf
import gr.show
import sk.welriro.R
import sk.welriro.databinding.HomeSectionAccommodationBinding
import sk.welriro.databinding.ItemAccommodationBinding

fun HomeSectionAccommodationBinding.show(accommodations: List<Accommodation>, onClick: (Accommodation) -> Unit) {
    root.visibleIf(accommodations.isNotEmpty())

    accommodationsRecycler.show(accommodations, ItemAccommodationBinding::inflate) { accommodation ->
        // hotel name followed by one star per rating point
        var hotelNameRating = "${accommodation.name} "
        // A rating of 3 gives "Name ***"; a rating of zero or below leaves just the name and a
        // trailing space.
        repeat(accommodation.rating) {
            hotelNameRating += "*"
        }
        hotelName.text = hotelNameRating
        hotelInformation.text = Html.fromHtml(accommodation.information, Html.FROM_HTML_MODE_LEGACY)

        hotelImage.loadImage(accommodation.photos.firstOrNull(), R.drawable.empty_background_no_hotel_photo)

        root.debounceClick {
            onClick(accommodation)
        }
    }
}
