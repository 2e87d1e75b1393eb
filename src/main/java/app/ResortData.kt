/*
 * Holds resort-related state as one immutable value: loaded data wrapped in State with
 * ErrorWithMsg errors, current selections, a map screen and two display flags.
 */
package app

import app.models.Establishment
import app.models.Event
import app.models.FlexiPriceItem
import app.models.NewsResults
import app.models.ResortDetail
import app.ui.cams.LiveCamResult
import app.ui.home.map.MapScreen
import gr.ErrorWithMsg
import gr.Paging
import gr.State

/**
 * Every field has a default, so ResortData() is a valid starting value; nullable fields get
 * Optionals and the rest get Lenses in ResortDataZoom.
 */
data class ResortData(
    val resortDetail: State<ErrorWithMsg, ResortDetail>? = null,
    val liveCams: State<ErrorWithMsg, Paging<LiveCamResult>>? = null,
    val selectedCam: VideoData? = null,
    val eventDetails: Map<Long, State<ErrorWithMsg, Event>> = emptyMap(),
    val selectedEvent: Long? = null,
    val map: MapScreen = MapScreen(),
    val news: State<ErrorWithMsg, NewsResults>? = null,
    val isStatsVisible: Boolean = false,
    val isMapEnabled: Boolean = true,
    val selectedEstablishment: Establishment? = null,
    val flexiPrices: State<ErrorWithMsg, List<FlexiPriceItem>>? = null,
)
