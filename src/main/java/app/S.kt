/*
 * Defines optics over each AppState field, plus composed versions that extend a Lens or Optional
 * already focused on an AppState. Non-null fields use lens, nullable ones nullableOptional, and
 * each setter calls copy, so updates return a new AppState. Paths start at S, as in S.resort, and
 * continue through ResortDataZoom's extensions.
 */
package app

import app.models.Resort
import gr.ErrorWithMsg
import gr.State
import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens
import zoom.nullableOptional

/**
 * Receiver object for the root optics; S.field names the optic over AppState.
 */
object S

/**
 * Getters are property references such as AppState::developerLogs; setters are trailing lambdas
 * that copy AppState with one field replaced.
 */
val S.developerLogs: Lens<AppState, List<String>>
  get() = lens(AppState::developerLogs) { a, b -> a.copy(developerLogs = b) }

/**
 * startUp holds State<ErrorWithMsg, Unit>, so it carries an outcome with no payload; being
 * nullable, it gets an Optional.
 */
val S.startUp: Optional<AppState, State<ErrorWithMsg, Unit>>
  get() = nullableOptional(AppState::startUp) { a, b -> a.copy(startUp = b) }

val S.storage: Lens<AppState, PersistentData>
  get() = lens(AppState::storage) { a, b -> a.copy(storage = b) }

val S.session: Lens<AppState, UserSession>
  get() = lens(AppState::session) { a, b -> a.copy(session = b) }

val S.favoriteResorts: Optional<AppState, State<ErrorWithMsg, List<Resort>>>
  get() = nullableOptional(AppState::favoriteResorts) { a, b -> a.copy(favoriteResorts = b) }

/**
 * resort and resortTemp both focus a ResortData, so every ResortDataZoom extension applies to
 * either path, as in S.resortTemp.flexiPrices.
 */
val S.resort: Lens<AppState, ResortData>
  get() = lens(AppState::resort) { a, b -> a.copy(resort = b) }

val S.scrollToTop: Optional<AppState, String>
  get() = nullableOptional(AppState::scrollToTop) { a, b -> a.copy(scrollToTop = b) }

val S.scrollToType: Optional<AppState, String>
  get() = nullableOptional(AppState::scrollToType) { a, b -> a.copy(scrollToType = b) }

val S.player: Lens<AppState, PlayerState>
  get() = lens(AppState::player) { a, b -> a.copy(player = b) }

val S.notification: Lens<AppState, ExpNotificationState>
  get() = lens(AppState::notification) { a, b -> a.copy(notification = b) }

val S.feed: Lens<AppState, FeedData>
  get() = lens(AppState::feed) { a, b -> a.copy(feed = b) }

val S.resortTemp: Lens<AppState, ResortData>
  get() = lens(AppState::resortTemp) { a, b -> a.copy(resortTemp = b) }

/**
 * Lens then Lens gives a Lens, while Lens then an Optional field gives an Optional, as the types
 * of startUp and favoriteResorts here show.
 */
val <A> Lens<A, AppState>.developerLogs: Lens<A, List<String>>
  get() = compose(this, S.developerLogs)

val <A> Lens<A, AppState>.startUp: Optional<A, State<ErrorWithMsg, Unit>>
  get() = compose(this, S.startUp)

val <A> Lens<A, AppState>.storage: Lens<A, PersistentData>
  get() = compose(this, S.storage)

val <A> Lens<A, AppState>.session: Lens<A, UserSession>
  get() = compose(this, S.session)

val <A> Lens<A, AppState>.favoriteResorts: Optional<A, State<ErrorWithMsg, List<Resort>>>
  get() = compose(this, S.favoriteResorts)

/**
 * Example: S.resort.selectedEvent composes Lens<AppState, ResortData> with Optional<ResortData,
 * Long>, giving Optional<AppState, Long>.
 */
val <A> Lens<A, AppState>.resort: Lens<A, ResortData>
  get() = compose(this, S.resort)

val <A> Lens<A, AppState>.scrollToTop: Optional<A, String>
  get() = compose(this, S.scrollToTop)

val <A> Lens<A, AppState>.scrollToType: Optional<A, String>
  get() = compose(this, S.scrollToType)

val <A> Lens<A, AppState>.player: Lens<A, PlayerState>
  get() = compose(this, S.player)

val <A> Lens<A, AppState>.notification: Lens<A, ExpNotificationState>
  get() = compose(this, S.notification)

val <A> Lens<A, AppState>.feed: Lens<A, FeedData>
  get() = compose(this, S.feed)

val <A> Lens<A, AppState>.resortTemp: Lens<A, ResortData>
  get() = compose(this, S.resortTemp)

/**
 * From an Optional source every field becomes Optional, even storage and session, which are Lenses
 * at the base, because the AppState may not be reached.
 */
val <A> Optional<A, AppState>.developerLogs: Optional<A, List<String>>
  get() = compose(this, S.developerLogs)

val <A> Optional<A, AppState>.startUp: Optional<A, State<ErrorWithMsg, Unit>>
  get() = compose(this, S.startUp)

val <A> Optional<A, AppState>.storage: Optional<A, PersistentData>
  get() = compose(this, S.storage)

val <A> Optional<A, AppState>.session: Optional<A, UserSession>
  get() = compose(this, S.session)

val <A> Optional<A, AppState>.favoriteResorts: Optional<A, State<ErrorWithMsg, List<Resort>>>
  get() = compose(this, S.favoriteResorts)

val <A> Optional<A, AppState>.resort: Optional<A, ResortData>
  get() = compose(this, S.resort)

val <A> Optional<A, AppState>.scrollToTop: Optional<A, String>
  get() = compose(this, S.scrollToTop)

val <A> Optional<A, AppState>.scrollToType: Optional<A, String>
  get() = compose(this, S.scrollToType)

val <A> Optional<A, AppState>.player: Optional<A, PlayerState>
  get() = compose(this, S.player)

val <A> Optional<A, AppState>.notification: Optional<A, ExpNotificationState>
  get() = compose(this, S.notification)

val <A> Optional<A, AppState>.feed: Optional<A, FeedData>
  get() = compose(this, S.feed)

/**
 * Both composed sets cover the same twelve fields; a new AppState field needs a base optic plus
 * one entry in each set.
 */
val <A> Optional<A, AppState>.resortTemp: Optional<A, ResortData>
  get() = compose(this, S.resortTemp)
