/*
 * Gives functional access to each ResortFeed field. Each ResortFeedZoom property reads one field
 * and sets it by returning a copy with only that field replaced. Nullable fields are exposed as
 * Optionals instead of Lenses. The generic extensions compose these with an outer Lens or
 * Optional, so a ResortFeed nested inside another value can be reached and updated in one chained
 * path.
 */
package models

import app.models.AttractionType
import app.models.ResortCountry
import app.models.ResortType
import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens
import zoom.nullableOptional

/**
 * Empty object that serves only as the receiver for the base lenses below, so they read as
 * ResortFeedZoom.title and similar.
 */
object ResortFeedZoom

/**
 * The lens is built anew on each access; for example, setting 5 on a feed with id 3 returns
 * feed.copy(id = 5) and leaves the original feed unchanged.
 */
val ResortFeedZoom.id: Lens<ResortFeed, Int>
    get() = lens(ResortFeed::id) { a, b -> a.copy(id = b) }

// Nullable field: the setter also accepts null
val ResortFeedZoom.attractionId: Optional<ResortFeed, Int>
    get() = nullableOptional(ResortFeed::attractionId) { a, b -> a.copy(attractionId = b) }

val ResortFeedZoom.attractionType: Lens<ResortFeed, AttractionType>
    get() = lens(ResortFeed::attractionType) { a, b -> a.copy(attractionType = b) }

val ResortFeedZoom.title: Lens<ResortFeed, String>
    get() = lens(ResortFeed::title) { a, b -> a.copy(title = b) }

val ResortFeedZoom.subtitle: Lens<ResortFeed, String>
    get() = lens(ResortFeed::subtitle) { a, b -> a.copy(subtitle = b) }

val ResortFeedZoom.description: Lens<ResortFeed, String>
    get() = lens(ResortFeed::description) { a, b -> a.copy(description = b) }

val ResortFeedZoom.resortIsExternal: Lens<ResortFeed, Boolean>
    get() = lens(ResortFeed::resortIsExternal) { a, b -> a.copy(resortIsExternal = b) }

val ResortFeedZoom.imgUrl: Lens<ResortFeed, String>
    get() = lens(ResortFeed::imgUrl) { a, b -> a.copy(imgUrl = b) }

val ResortFeedZoom.resortType: Lens<ResortFeed, ResortType>
    get() = lens(ResortFeed::resortType) { a, b -> a.copy(resortType = b) }

// Nullable field: the setter also accepts null
val ResortFeedZoom.country: Optional<ResortFeed, ResortCountry>
    get() = nullableOptional(ResortFeed::country) { a, b -> a.copy(country = b) }

/**
 * A Lens composed with a non-null field's Lens stays a Lens, as the return type shows.
 */
val <A> Lens<A, ResortFeed>.id: Lens<A, Int>
    inline get() = compose(ResortFeedZoom.id)

/**
 * A Lens composed with a nullable field's Optional becomes an Optional, since the target may be
 * absent.
 */
val <A> Lens<A, ResortFeed>.attractionId: Optional<A, Int>
    inline get() = compose(ResortFeedZoom.attractionId)

val <A> Lens<A, ResortFeed>.attractionType: Lens<A, AttractionType>
    inline get() = compose(ResortFeedZoom.attractionType)

val <A> Lens<A, ResortFeed>.title: Lens<A, String>
    inline get() = compose(ResortFeedZoom.title)

val <A> Lens<A, ResortFeed>.subtitle: Lens<A, String>
    inline get() = compose(ResortFeedZoom.subtitle)

val <A> Lens<A, ResortFeed>.description: Lens<A, String>
    inline get() = compose(ResortFeedZoom.description)

val <A> Lens<A, ResortFeed>.resortIsExternal: Lens<A, Boolean>
    inline get() = compose(ResortFeedZoom.resortIsExternal)

val <A> Lens<A, ResortFeed>.imgUrl: Lens<A, String>
    inline get() = compose(ResortFeedZoom.imgUrl)

val <A> Lens<A, ResortFeed>.resortType: Lens<A, ResortType>
    inline get() = compose(ResortFeedZoom.resortType)

val <A> Lens<A, ResortFeed>.country: Optional<A, ResortCountry>
    inline get() = compose(ResortFeedZoom.country)

/**
 * An outer Optional turns every composed path into an Optional, even for fields that are never
 * null in ResortFeed, because the ResortFeed itself may be missing.
 */
val <A> Optional<A, ResortFeed>.id: Optional<A, Int>
    inline get() = compose(ResortFeedZoom.id)

val <A> Optional<A, ResortFeed>.attractionId: Optional<A, Int>
    inline get() = compose(ResortFeedZoom.attractionId)

val <A> Optional<A, ResortFeed>.attractionType: Optional<A, AttractionType>
    inline get() = compose(ResortFeedZoom.attractionType)

val <A> Optional<A, ResortFeed>.title: Optional<A, String>
    inline get() = compose(ResortFeedZoom.title)

val <A> Optional<A, ResortFeed>.subtitle: Optional<A, String>
    inline get() = compose(ResortFeedZoom.subtitle)

val <A> Optional<A, ResortFeed>.description: Optional<A, String>
    inline get() = compose(ResortFeedZoom.description)

val <A> Optional<A, ResortFeed>.resortIsExternal: Optional<A, Boolean>
    inline get() = compose(ResortFeedZoom.resortIsExternal)

val <A> Optional<A, ResortFeed>.imgUrl: Optional<A, String>
    inline get() = compose(ResortFeedZoom.imgUrl)

val <A> Optional<A, ResortFeed>.resortType: Optional<A, ResortType>
    inline get() = compose(ResortFeedZoom.resortType)

/**
 * The one case where both the outer path and the field itself can be absent.
 */
val <A> Optional<A, ResortFeed>.country: Optional<A, ResortCountry>
    inline get() = compose(ResortFeedZoom.country)
