package app

import app.core.notifications.ExponeaNotification
import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens
import zoom.nullableOptional

/**
 * Declares no members, so this singleton carries no state.
 */
object ExpNotificationStateZoom

/**
 * Each setter rebuilds ExpNotificationState with copy and replaces only its own field. Nullable fields are read
 * through nullableOptional, so their focus is an Optional that may find nothing.
 */
val ExpNotificationStateZoom.root: Optional<ExpNotificationState, ExponeaNotification>
  get() = nullableOptional(ExpNotificationState::root) { a, b -> a.copy(root = b) }

val ExpNotificationStateZoom.home: Optional<ExpNotificationState, ExponeaNotification>
  get() = nullableOptional(ExpNotificationState::home) { a, b -> a.copy(home = b) }

val ExpNotificationStateZoom.map: Optional<ExpNotificationState, ExponeaNotification>
  get() = nullableOptional(ExpNotificationState::map) { a, b -> a.copy(map = b) }

val ExpNotificationStateZoom.select: Optional<ExpNotificationState, ExponeaNotification>
  get() = nullableOptional(ExpNotificationState::select) { a, b -> a.copy(select = b) }

/**
 * Composed from a Lens that reaches a ExpNotificationState: Lens fields stay Lenses, nullable ones are Optionals.
 */
val <A> Lens<A, ExpNotificationState>.root: Optional<A, ExponeaNotification>
  get() = this compose ExpNotificationStateZoom.root

val <A> Lens<A, ExpNotificationState>.home: Optional<A, ExponeaNotification>
  get() = this compose ExpNotificationStateZoom.home

val <A> Lens<A, ExpNotificationState>.map: Optional<A, ExponeaNotification>
  get() = this compose ExpNotificationStateZoom.map

val <A> Lens<A, ExpNotificationState>.select: Optional<A, ExponeaNotification>
  get() = this compose ExpNotificationStateZoom.select

/**
 * Composed from an Optional: every result is an Optional, since the outer path may find no
 * ExpNotificationState.
 */
val <A> Optional<A, ExpNotificationState>.root: Optional<A, ExponeaNotification>
  get() = this compose ExpNotificationStateZoom.root

val <A> Optional<A, ExpNotificationState>.home: Optional<A, ExponeaNotification>
  get() = this compose ExpNotificationStateZoom.home

val <A> Optional<A, ExpNotificationState>.map: Optional<A, ExponeaNotification>
  get() = this compose ExpNotificationStateZoom.map

val <A> Optional<A, ExpNotificationState>.select: Optional<A, ExponeaNotification>
  get() = this compose ExpNotificationStateZoom.select
