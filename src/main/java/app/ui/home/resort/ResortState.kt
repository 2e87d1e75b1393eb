package app.ui.home.resort

import app.models.Accommodation
import app.models.Banner
import app.models.Establishment
import app.models.Event
import app.models.LiveCam
import app.models.Resort
import app.ui.home.resort.sections.FlexiPriceState

/**
 * Private to this file, so no other file can build or read it. Banner is the only field that may
 * be null.
 */
private data class ResortState(
    val resort: Resort,
    val cams: List<LiveCam>,
    val events: List<Event>,
    val establishments: List<Establishment>,
    val accommodations: List<Accommodation>,
    val banner: Banner?,
    val products: List<Event>,
    val flexiPricesState: FlexiPriceState
)
