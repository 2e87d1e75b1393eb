/*
 * Builds an optic for each ResortData field and lets it be chained from larger states. Nullable
 * fields get nullableOptional, typed Optional because the value may be absent, while non-null
 * fields get lens. Each setter calls copy, so an update returns a new ResortData and leaves the
 * old one unchanged. Two extension sets compose these base optics onto any Lens or Optional
 * already focused on a ResortData.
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
import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens
import zoom.nullableOptional

/**
 * Empty object used only as a receiver, so base optics are reached as ResortDataZoom.field and
 * stay apart from the same-named composed extensions below.
 */
object ResortDataZoom

// Optics focusing on the individual fields of ResortData.
val ResortDataZoom.resortDetail : Optional<ResortData, State<ErrorWithMsg, ResortDetail>>
    get() = nullableOptional(get = { it -> it.resortDetail}, set = {a, b -> a.copy(resortDetail = b)})

/**
 * The custom getter runs on every access, so each read of this property calls nullableOptional
 * again rather than reusing one instance.
 */
val ResortDataZoom.liveCams : Optional<ResortData, State<ErrorWithMsg, Paging<LiveCamResult>>>
    get() = nullableOptional(get = { it -> it.liveCams}, set = {a, b -> a.copy(liveCams = b)})

val ResortDataZoom.selectedCam : Optional<ResortData, VideoData>
    get() = nullableOptional(get = { it -> it.selectedCam}, set = {a, b -> a.copy(selectedCam = b)})

/**
 * eventDetails defaults to an empty map rather than null, so it is always present and gets a Lens.
 */
val ResortDataZoom.eventDetails : Lens<ResortData, Map<Long, State<ErrorWithMsg, Event>>>
    get() = lens(get = { it -> it.eventDetails}, set = {a, b -> a.copy(eventDetails = b)})

val ResortDataZoom.selectedEvent : Optional<ResortData, Long>
    get() = nullableOptional(get = { it -> it.selectedEvent}, set = {a, b -> a.copy(selectedEvent = b)})

/**
 * map has a MapScreen() default and a non-null type, so a plain Lens suffices.
 */
val ResortDataZoom.map : Lens<ResortData, MapScreen>
    get() = lens(get = { it -> it.map}, set = {a, b -> a.copy(map = b)})

val ResortDataZoom.news : Optional<ResortData, State<ErrorWithMsg, NewsResults>>
    get() = nullableOptional(get = { it -> it.news}, set = {a, b -> a.copy(news = b)})

/**
 * isStatsVisible and isMapEnabled are non-null Booleans defaulting to false and true, so both get
 * Lenses.
 */
val ResortDataZoom.isStatsVisible : Lens<ResortData, Boolean>
    get() = lens(get = { it -> it.isStatsVisible}, set = {a, b -> a.copy(isStatsVisible = b)})

val ResortDataZoom.isMapEnabled : Lens<ResortData, Boolean>
    get() = lens(get = { it -> it.isMapEnabled}, set = {a, b -> a.copy(isMapEnabled = b)})

val ResortDataZoom.selectedEstablishment : Optional<ResortData, Establishment>
    get() = nullableOptional(get = { it -> it.selectedEstablishment}, set = {a, b -> a.copy(selectedEstablishment = b)})

/**
 * Adding a field to ResortData needs a base optic here plus one extension in each composed set
 * below.
 */
val ResortDataZoom.flexiPrices : Optional<ResortData, State<ErrorWithMsg, List<FlexiPriceItem>>>
    get() = nullableOptional(get = { it -> it.flexiPrices}, set = {a, b -> a.copy(flexiPrices = b)})

/**
 * Lens composed with an Optional yields an Optional. Example: S.resort is Lens<AppState,
 * ResortData>, so S.resort.resortDetail is Optional<AppState, State<ErrorWithMsg, ResortDetail>>.
 */
val <A> Lens<A, ResortData>.resortDetail : Optional<A, State<ErrorWithMsg, ResortDetail>>
    get() = this compose ResortDataZoom.resortDetail
val <A> Lens<A, ResortData>.liveCams : Optional<A, State<ErrorWithMsg, Paging<LiveCamResult>>>
    get() = this compose ResortDataZoom.liveCams
val <A> Lens<A, ResortData>.selectedCam : Optional<A, VideoData>
    get() = this compose ResortDataZoom.selectedCam
/**
 * Lens composed with Lens stays a Lens, so non-null fields remain Lenses when reached from a Lens.
 */
val <A> Lens<A, ResortData>.eventDetails : Lens<A, Map<Long, State<ErrorWithMsg, Event>>>
    get() = this compose ResortDataZoom.eventDetails
val <A> Lens<A, ResortData>.selectedEvent : Optional<A, Long>
    get() = this compose ResortDataZoom.selectedEvent
val <A> Lens<A, ResortData>.map : Lens<A, MapScreen>
    get() = this compose ResortDataZoom.map
val <A> Lens<A, ResortData>.news : Optional<A, State<ErrorWithMsg, NewsResults>>
    get() = this compose ResortDataZoom.news
val <A> Lens<A, ResortData>.isStatsVisible : Lens<A, Boolean>
    get() = this compose ResortDataZoom.isStatsVisible
val <A> Lens<A, ResortData>.isMapEnabled : Lens<A, Boolean>
    get() = this compose ResortDataZoom.isMapEnabled
val <A> Lens<A, ResortData>.selectedEstablishment : Optional<A, Establishment>
    get() = this compose ResortDataZoom.selectedEstablishment
val <A> Lens<A, ResortData>.flexiPrices : Optional<A, State<ErrorWithMsg, List<FlexiPriceItem>>>
    get() = this compose ResortDataZoom.flexiPrices
/**
 * From an Optional source every result is an Optional, since the ResortData itself may not be
 * reached.
 */
val <A> Optional<A, ResortData>.resortDetail : Optional<A, State<ErrorWithMsg, ResortDetail>>
    get() = this compose ResortDataZoom.resortDetail
val <A> Optional<A, ResortData>.liveCams : Optional<A, State<ErrorWithMsg, Paging<LiveCamResult>>>
    get() = this compose ResortDataZoom.liveCams
val <A> Optional<A, ResortData>.selectedCam : Optional<A, VideoData>
    get() = this compose ResortDataZoom.selectedCam
/**
 * eventDetails is a Lens at the base but becomes Optional<A, ...> here because the outer Optional
 * decides whether anything is reached.
 */
val <A> Optional<A, ResortData>.eventDetails : Optional<A, Map<Long, State<ErrorWithMsg, Event>>>
    get() = this compose ResortDataZoom.eventDetails
val <A> Optional<A, ResortData>.selectedEvent : Optional<A, Long>
    get() = this compose ResortDataZoom.selectedEvent
val <A> Optional<A, ResortData>.map : Optional<A, MapScreen>
    get() = this compose ResortDataZoom.map
val <A> Optional<A, ResortData>.news : Optional<A, State<ErrorWithMsg, NewsResults>>
    get() = this compose ResortDataZoom.news
val <A> Optional<A, ResortData>.isStatsVisible : Optional<A, Boolean>
    get() = this compose ResortDataZoom.isStatsVisible
val <A> Optional<A, ResortData>.isMapEnabled : Optional<A, Boolean>
    get() = this compose ResortDataZoom.isMapEnabled
val <A> Optional<A, ResortData>.selectedEstablishment : Optional<A, Establishment>
    get() = this compose ResortDataZoom.selectedEstablishment
val <A> Optional<A, ResortData>.flexiPrices : Optional<A, State<ErrorWithMsg, List<FlexiPriceItem>>>
    get() = this compose ResortDataZoom.flexiPrices
