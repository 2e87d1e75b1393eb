/*
 * Provides zoom optics for reading and replacing each UserSession field without mutating the
 * value. UserSessionZoom is an empty anchor object, and extension properties on it define one base
 * optic per field. Two further property sets compose those bases onto any outer Lens or Optional
 * whose target is a UserSession, so a session field can be reached from a larger state in one
 * step. Each setter rebuilds the session with copy and leaves all other fields as they were.
 */
package app

import app.models.Card
import app.models.Credit
import app.models.Entrance
import app.models.Profile
import app.models.SegmentRecord
import app.models.UserSkiStats
import app.ui.register.RegisterData
import gr.ErrorWithMsg
import gr.State
import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens
import zoom.nullableOptional

/**
 * Empty object used only as a receiver, so the base optics are called as UserSessionZoom.field and
 * do not clash with the composed extensions of the same names.
 */
object UserSessionZoom

/**
 * register is the only non-null field, so it gets a total Lens, while the nullable fields use
 * nullableOptional and yield an Optional. Each get() builds a new optic on every access.
 */
val UserSessionZoom.register: Lens<UserSession, RegisterData>
  get() = lens(UserSession::register) { a, b ->
    a.copy(register = b)
  }


/**
 * Reads through the nullable userLogin property, and the setter copies the session with the given
 * state. Every State field below repeats this pattern, so a new field needs its base optic here
 * plus a Lens and an Optional variant.
 */
val UserSessionZoom.userLogin: Optional<UserSession, State<ErrorWithMsg, UserLogin>>
  get() = nullableOptional(UserSession::userLogin) { a, state ->
    a.copy(userLogin = state)
  }

val UserSessionZoom.profile: Optional<UserSession, State<ErrorWithMsg, Profile>>
  get() = nullableOptional(UserSession::profile) { a, state ->
    a.copy(profile = state)
  }

val UserSessionZoom.passwordReset: Optional<UserSession, State<ErrorWithMsg, Unit>>
  get() = nullableOptional(UserSession::passwordReset) { a, state ->
    a.copy(passwordReset = state)
  }


val UserSessionZoom.webToken: Optional<UserSession, State<ErrorWithMsg, String>>
  get() = nullableOptional(UserSession::webToken) { a, state ->
    a.copy(webToken = state)
  }

val UserSessionZoom.cardImage: Optional<UserSession, State<ErrorWithMsg, GpCard>>
  get() = nullableOptional(UserSession::cardImage) { a, state ->
    a.copy(cardImage = state)
  }


val UserSessionZoom.logout: Optional<UserSession, State<ErrorWithMsg, Unit>>
  get() = nullableOptional(UserSession::logout) { a, state ->
    a.copy(logout = state)
  }


val UserSessionZoom.deleteAccount: Optional<UserSession, State<ErrorWithMsg, DeletionType>>
  get() = nullableOptional(UserSession::deleteAccount) { a, state ->
    a.copy(deleteAccount = state)
  }

val UserSessionZoom.welriroCard: Optional<UserSession, State<ErrorWithMsg, Card>>
  get() = nullableOptional(UserSession::welriroCard) { a, state ->
    a.copy(welriroCard = state)
  }

val UserSessionZoom.creditsOverview: Optional<UserSession, State<ErrorWithMsg, Credit>>
  get() = nullableOptional(UserSession::creditsOverview) { a, state ->
    a.copy(creditsOverview = state)
  }

val UserSessionZoom.entrances: Optional<UserSession, State<ErrorWithMsg, List<Entrance>>>
  get() = nullableOptional(UserSession::entrances) { a, state ->
    a.copy(entrances = state)
  }

val UserSessionZoom.skiStats: Optional<UserSession, State<ErrorWithMsg, UserSkiStats>>
  get() = nullableOptional(UserSession::skiStats) { a, state ->
    a.copy(skiStats = state)
  }

val UserSessionZoom.segmentRecords: Optional<UserSession, State<ErrorWithMsg, List<SegmentRecord>>>
  get() = nullableOptional(UserSession::segmentRecords) { a, state ->
    a.copy(segmentRecords = state)
  }

/**
 * Composing a Lens with a Lens keeps a Lens, so for any outer type A, a Lens<A, UserSession> gives
 * a total Lens<A, RegisterData>.
 */
val <A> Lens<A, UserSession>.register: Lens<A, RegisterData>
  get() = this compose UserSessionZoom.register

/**
 * A Lens composed with an Optional yields an Optional, so every State field reached from an outer
 * Lens is typed as possibly absent.
 */
val <A> Lens<A, UserSession>.userLogin: Optional<A, State<ErrorWithMsg, UserLogin>>
  get() = this compose UserSessionZoom.userLogin

val <A> Lens<A, UserSession>.profile: Optional<A, State<ErrorWithMsg, Profile>>
  get() = this compose UserSessionZoom.profile

val <A> Lens<A, UserSession>.passwordReset: Optional<A, State<ErrorWithMsg, Unit>>
  get() = this compose UserSessionZoom.passwordReset

val <A> Lens<A, UserSession>.webToken: Optional<A, State<ErrorWithMsg, String>>
  get() = this compose UserSessionZoom.webToken

val <A> Lens<A, UserSession>.cardImage: Optional<A, State<ErrorWithMsg, GpCard>>
  get() = this compose UserSessionZoom.cardImage

val <A> Lens<A, UserSession>.logout: Optional<A, State<ErrorWithMsg, Unit>>
  get() = this compose UserSessionZoom.logout

val <A> Lens<A, UserSession>.deleteAccount: Optional<A, State<ErrorWithMsg, DeletionType>>
  get() = this compose UserSessionZoom.deleteAccount

val <A> Lens<A, UserSession>.welriroCard: Optional<A, State<ErrorWithMsg, Card>>
  get() = this compose UserSessionZoom.welriroCard

val <A> Lens<A, UserSession>.creditsOverview: Optional<A, State<ErrorWithMsg, Credit>>
  get() = this compose UserSessionZoom.creditsOverview

val <A> Lens<A, UserSession>.entrances: Optional<A, State<ErrorWithMsg, List<Entrance>>>
  get() = this compose UserSessionZoom.entrances

val <A> Lens<A, UserSession>.skiStats: Optional<A, State<ErrorWithMsg, UserSkiStats>>
  get() = this compose UserSessionZoom.skiStats

val <A> Lens<A, UserSession>.segmentRecords: Optional<A, State<ErrorWithMsg, List<SegmentRecord>>>
  get() = this compose UserSessionZoom.segmentRecords

/**
 * Once the outer path is an Optional the result stays Optional, even for register, because the
 * outer Optional may not reach a session.
 */
val <A> Optional<A, UserSession>.register: Optional<A, RegisterData>
  get() = this compose UserSessionZoom.register

val <A> Optional<A, UserSession>.userLogin: Optional<A, State<ErrorWithMsg, UserLogin>>
  get() = this compose UserSessionZoom.userLogin

val <A> Optional<A, UserSession>.profile: Optional<A, State<ErrorWithMsg, Profile>>
  get() = this compose UserSessionZoom.profile

val <A> Optional<A, UserSession>.passwordReset: Optional<A, State<ErrorWithMsg, Unit>>
  get() = this compose UserSessionZoom.passwordReset

val <A> Optional<A, UserSession>.webToken: Optional<A, State<ErrorWithMsg, String>>
  get() = this compose UserSessionZoom.webToken

val <A> Optional<A, UserSession>.cardImage: Optional<A, State<ErrorWithMsg, GpCard>>
  get() = this compose UserSessionZoom.cardImage

val <A> Optional<A, UserSession>.logout: Optional<A, State<ErrorWithMsg, Unit>>
  get() = this compose UserSessionZoom.logout

val <A> Optional<A, UserSession>.deleteAccount: Optional<A, State<ErrorWithMsg, DeletionType>>
  get() = this compose UserSessionZoom.deleteAccount

val <A> Optional<A, UserSession>.welriroCard: Optional<A, State<ErrorWithMsg, Card>>
  get() = this compose UserSessionZoom.welriroCard

val <A> Optional<A, UserSession>.creditsOverview: Optional<A, State<ErrorWithMsg, Credit>>
  get() = this compose UserSessionZoom.creditsOverview

val <A> Optional<A, UserSession>.entrances: Optional<A, State<ErrorWithMsg, List<Entrance>>>
  get() = this compose UserSessionZoom.entrances

val <A> Optional<A, UserSession>.skiStats: Optional<A, State<ErrorWithMsg, UserSkiStats>>
  get() = this compose UserSessionZoom.skiStats

/**
 * Last composed optic: all 13 UserSession fields have a base optic, a Lens variant and an Optional
 * variant.
 */
val <A> Optional<A, UserSession>.segmentRecords: Optional<A, State<ErrorWithMsg, List<SegmentRecord>>>
  get() = this compose UserSessionZoom.segmentRecords
