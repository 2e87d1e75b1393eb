package app.ui.home.resort

import app.models.Accommodation
import app.models.Banner
import app.models.Establishment
import app.models.Event
import app.models.LiveCam
import app.models.Resort
import app.ui.home.resort.sections.FlexiPriceState

/**
 * Internal to the module; Resort_content builds and reads it. Banner is the only field that may
 * be null.
 */
internal data class ResortState(
    val resort: Resort,
    val cams: List<LiveCam>,
    val events: List<Event>,
    val establishments: List<Establishment>,
    val accommodations: List<Accommodation>,
    val banner: Banner?,
    val products: List<Event>,
    val flexiPricesState: FlexiPriceState
)
