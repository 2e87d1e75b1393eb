/*
 * Defines optics for PlayerState as extension properties on the empty PlayerStateZoom object.
 * Non-null fields get a Lens and nullable ones an Optional, each built from the property getter
 * and a copy-based setter. Two further sets compose these base optics onto an outer Lens or
 * Optional that reaches a PlayerState, so callers can update one field inside a larger state. Each
 * getter calls lens, nullableOptional or compose again on every access.
 */
package app

import app.core.ScreenOrientation
import app.models.LiveCam
import kotlinx.coroutines.Job
import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens
import zoom.nullableOptional

/**
 * Holds no members and serves as the receiver that groups the base optics by name.
 */
object PlayerStateZoom

/**
 * Each setter rebuilds PlayerState with copy and replaces only its own field. Nullable fields are read
 * through nullableOptional, so their focus is an Optional that may find nothing.
 */
val PlayerStateZoom.cam: Optional<PlayerState, LiveCam>
  get() = nullableOptional(PlayerState::cam) { a, b -> a.copy(cam = b) }

/**
 * A Lens fits because isPlaying is non-null, so the focus is always there to read.
 */
val PlayerStateZoom.isPlaying: Lens<PlayerState, Boolean>
  get() = lens(PlayerState::isPlaying) { a, b -> a.copy(isPlaying = b) }

val PlayerStateZoom.isPip: Lens<PlayerState, Boolean>
  get() = lens(PlayerState::isPip) { a, b -> a.copy(isPip = b) }

/**
 * This is an Optional rather than a Lens because lockedOrientation defaults to null.
 */
val PlayerStateZoom.lockedOrientation: Optional<PlayerState, ScreenOrientation>
  get() = nullableOptional(PlayerState::lockedOrientation) { a, b -> a.copy(lockedOrientation = b) }

val PlayerStateZoom.runningTransition: Optional<PlayerState, AnimatedTransition>
  get() = nullableOptional(PlayerState::runningTransition) { a, b -> a.copy(runningTransition = b) }

/**
 * The setter only swaps the Job reference in the copy, and leaves the previous Job as is without
 * cancelling it.
 */
val PlayerStateZoom.autoTransition: Optional<PlayerState, Job>
  get() = nullableOptional(PlayerState::autoTransition) { a, b -> a.copy(autoTransition = b) }

/**
 * The setter stores any Int unchanged, with no range check.
 */
val PlayerStateZoom.miniPlayerThreshold: Lens<PlayerState, Int>
  get() = lens(PlayerState::miniPlayerThreshold) { a, b -> a.copy(miniPlayerThreshold = b) }

val PlayerStateZoom.isMini: Lens<PlayerState, Boolean>
  get() = lens(PlayerState::isMini) { a, b -> a.copy(isMini = b) }

/**
 * Composed from a Lens that reaches a PlayerState: Lens fields stay Lenses, nullable ones are Optionals.
 */
val <A> Lens<A, PlayerState>.cam: Optional<A, LiveCam>
  get() = this compose PlayerStateZoom.cam

val <A> Lens<A, PlayerState>.isPlaying: Lens<A, Boolean>
  get() = this compose PlayerStateZoom.isPlaying

val <A> Lens<A, PlayerState>.isPip: Lens<A, Boolean>
  get() = this compose PlayerStateZoom.isPip

val <A> Lens<A, PlayerState>.lockedOrientation: Optional<A, ScreenOrientation>
  get() = this compose PlayerStateZoom.lockedOrientation

val <A> Lens<A, PlayerState>.runningTransition: Optional<A, AnimatedTransition>
  get() = this compose PlayerStateZoom.runningTransition

val <A> Lens<A, PlayerState>.autoTransition: Optional<A, Job>
  get() = this compose PlayerStateZoom.autoTransition

val <A> Lens<A, PlayerState>.miniPlayerThreshold: Lens<A, Int>
  get() = this compose PlayerStateZoom.miniPlayerThreshold

val <A> Lens<A, PlayerState>.isMini: Lens<A, Boolean>
  get() = this compose PlayerStateZoom.isMini

/**
 * Composed from an Optional: every result is an Optional, since the outer path may find no
 * PlayerState.
 */
val <A> Optional<A, PlayerState>.cam: Optional<A, LiveCam>
  get() = this compose PlayerStateZoom.cam

/**
 * Even Lens fields such as isPlaying come back as Optional here, because the read fails whenever
 * the outer Optional finds no PlayerState.
 */
val <A> Optional<A, PlayerState>.isPlaying: Optional<A, Boolean>
  get() = this compose PlayerStateZoom.isPlaying

val <A> Optional<A, PlayerState>.isPip: Optional<A, Boolean>
  get() = this compose PlayerStateZoom.isPip

val <A> Optional<A, PlayerState>.lockedOrientation: Optional<A, ScreenOrientation>
  get() = this compose PlayerStateZoom.lockedOrientation

val <A> Optional<A, PlayerState>.runningTransition: Optional<A, AnimatedTransition>
  get() = this compose PlayerStateZoom.runningTransition

val <A> Optional<A, PlayerState>.autoTransition: Optional<A, Job>
  get() = this compose PlayerStateZoom.autoTransition

val <A> Optional<A, PlayerState>.miniPlayerThreshold: Optional<A, Int>
  get() = this compose PlayerStateZoom.miniPlayerThreshold

/**
 * Which isMini applies, this one or the one on a Lens receiver, is chosen from the static type of
 * the path it is called on.
 */
val <A> Optional<A, PlayerState>.isMini: Optional<A, Boolean>
  get() = this compose PlayerStateZoom.isMini
