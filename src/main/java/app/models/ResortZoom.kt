/*
 * Gives Resort functional accessors: each property gets a getter paired with a setter that returns
 * a modified copy through the data class copy. Non-null properties become Lens values. Nullable
 * ones (banner, igUserName, the summer season dates, latLng and causeTitle) become Optional values
 * built by nullableOptional. The extensions on Lens<A, Resort> and Optional<A, Resort> compose an
 * outer path to a Resort with the matching base accessor, so a field can be read or replaced from
 * inside a larger structure A. Going by the declared types, any composition that involves an
 * Optional yields an Optional.
 */
package app.models

import com.google.android.gms.maps.model.LatLng
import java.util.Date
import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens
import zoom.nullableOptional

/**
 * Holds no state; it only gives the base accessors a receiver, as in ResortZoom.id.
 */
object ResortZoom

/**
 * A new lens is built on each access. Its setter replaces only id, and copy keeps every other
 * field of the Resort.
 */
val ResortZoom.id: Lens<Resort, Int>
  get() = lens(Resort::id, { resort, id -> resort.copy(id = id) })

val ResortZoom.resortName: Lens<Resort, String>
  get() = lens(
    Resort::resortName,
    { resort, resortName -> resort.copy(resortName = resortName) }
  )

val ResortZoom.resortLongName: Lens<Resort, String>
  get() = lens(
    Resort::resortLongName,
    { resort, resortLongName -> resort.copy(resortLongName = resortLongName) }
  )

val ResortZoom.twoLetterAcronym: Lens<Resort, String>
  get() = lens(
    Resort::twoLetterAcronym,
    { resort, twoLetterAcronym -> resort.copy(twoLetterAcronym = twoLetterAcronym) }
  )

val ResortZoom.country: Lens<Resort, ResortCountry>
  get() = lens(Resort::country, { resort, country -> resort.copy(country = country) })

val ResortZoom.logoThumbnail: Lens<Resort, String>
  get() = lens(
    Resort::logoThumbnail,
    { resort, logoThumbnail -> resort.copy(logoThumbnail = logoThumbnail) }
  )

/**
 * banner is nullable on Resort, so this is an Optional rather than a Lens, meaning its focus may
 * be absent.
 */
val ResortZoom.banner: Optional<Resort, Banner>
  get() = nullableOptional(Resort::banner, { resort, banner -> resort.copy(banner = banner) })

/**
 * The setter swaps the whole TimeRange value, not single parts of it.
 */
val ResortZoom.businessHours24: Lens<Resort, TimeRange>
  get() = lens(
    Resort::businessHours24,
    { resort, businessHours24 -> resort.copy(businessHours24 = businessHours24) }
  )

val ResortZoom.occupancyToday: Lens<Resort, String>
  get() = lens(
    Resort::occupancyToday,
    { resort, occupancyToday -> resort.copy(occupancyToday = occupancyToday) }
  )

val ResortZoom.occupancyTomorrow: Lens<Resort, String>
  get() = lens(
    Resort::occupancyTomorrow,
    { resort, occupancyTomorrow -> resort.copy(occupancyTomorrow = occupancyTomorrow) }
  )

val ResortZoom.urlEshop: Lens<Resort, String>
  get() = lens(Resort::urlEshop, { resort, urlEshop -> resort.copy(urlEshop = urlEshop) })

val ResortZoom.url: Lens<Resort, String>
  get() = lens(Resort::url, { resort, url -> resort.copy(url = url) })

val ResortZoom.illustratedMap: Lens<Resort, String>
  get() = lens(
    Resort::illustratedMap,
    { resort, illustratedMap -> resort.copy(illustratedMap = illustratedMap) }
  )

val ResortZoom.bcImage: Lens<Resort, String>
  get() = lens(Resort::bcImage, { resort, bcImage -> resort.copy(bcImage = bcImage) })

/**
 * igUserName is nullable, so, like banner, it is exposed as an Optional.
 */
val ResortZoom.igUserName: Optional<Resort, String>
  get() = nullableOptional(
    Resort::igUserName,
    { resort, igUserName -> resort.copy(igUserName = igUserName) }
  )

val ResortZoom.type: Lens<Resort, ResortType>
  get() = lens(Resort::type, { resort, type -> resort.copy(type = type) })

/**
 * The start and end dates are separate Optionals; setting one leaves the other unchanged.
 */
val ResortZoom.summerSeasonStart: Optional<Resort, Date>
  get() = nullableOptional(
    Resort::summerSeasonStart,
    { resort, summerSeasonStart -> resort.copy(summerSeasonStart = summerSeasonStart) }
  )

val ResortZoom.summerSeasonEnd: Optional<Resort, Date>
  get() = nullableOptional(
    Resort::summerSeasonEnd,
    { resort, summerSeasonEnd -> resort.copy(summerSeasonEnd = summerSeasonEnd) }
  )

/**
 * A Lens over a Boolean, so the value is always present and can be read without a null check.
 */
val ResortZoom.isExternal: Lens<Resort, Boolean>
  get() = lens(
    Resort::isExternal,
    { resort, isExternal -> resort.copy(isExternal = isExternal) }
  )

val ResortZoom.detailLocalized: Lens<Resort, String>
  get() = lens(
    Resort::detailLocalized,
    { resort, detailLocalized -> resort.copy(detailLocalized = detailLocalized) }
  )

/**
 * Replacing tags sets the whole list at once; there is no accessor for single elements.
 */
val ResortZoom.tags: Lens<Resort, List<String>>
  get() = lens(Resort::tags, { resort, tags -> resort.copy(tags = tags) })

/**
 * latLng uses the Google Maps LatLng type and is nullable, hence the Optional.
 */
val ResortZoom.latLng: Optional<Resort, LatLng>
  get() = nullableOptional(Resort::latLng, { resort, latLng -> resort.copy(latLng = latLng) })

/**
 * Like tags, the hotlinks list is read and replaced as one value.
 */
val ResortZoom.hotlinks: Lens<Resort, List<Hotlinks>>
  get() = lens(Resort::hotlinks, { resort, hotlinks -> resort.copy(hotlinks = hotlinks) })

val ResortZoom.webLinkSections: Lens<Resort, List<WebLinkSection>>
  get() = lens(
    Resort::webLinkSections,
    { resort, webLinkSections -> resort.copy(webLinkSections = webLinkSections) }
  )

val ResortZoom.status: Lens<Resort, String>
  get() = lens(Resort::status, { resort, status -> resort.copy(status = status) })

/**
 * causeTitle is nullable on Resort, so it gets an Optional like the other nullable fields.
 */
val ResortZoom.causeTitle: Optional<Resort, String>
  get() = nullableOptional(
    Resort::causeTitle,
    { resort, causeTitle -> resort.copy(causeTitle = causeTitle) }
  )

val ResortZoom.photos: Lens<Resort, List<String>>
  get() = lens(Resort::photos, { resort, photos -> resort.copy(photos = photos) })

/**
 * Extends any Lens<A, Resort> with the id lens; for a Lens<A, Resort> named r, r.id reads and
 * writes the id of the Resort inside an A.
 */
public val <A> Lens<A, Resort>.id: Lens<A, Int>
  get() = compose(this, ResortZoom.id)

public val <A> Lens<A, Resort>.resortName: Lens<A, String>
  get() = compose(this, ResortZoom.resortName)

public val <A> Lens<A, Resort>.resortLongName: Lens<A, String>
  get() = compose(this, ResortZoom.resortLongName)

public val <A> Lens<A, Resort>.twoLetterAcronym: Lens<A, String>
  get() = compose(this, ResortZoom.twoLetterAcronym)

public val <A> Lens<A, Resort>.country: Lens<A, ResortCountry>
  get() = compose(this, ResortZoom.country)

public val <A> Lens<A, Resort>.logoThumbnail: Lens<A, String>
  get() = compose(this, ResortZoom.logoThumbnail)

/**
 * A Lens composed with the banner Optional becomes Optional<A, Banner>, because the banner may be
 * null even when the Resort is always there.
 */
public val <A> Lens<A, Resort>.banner: Optional<A, Banner>
  get() = compose(this, ResortZoom.banner)

public val <A> Lens<A, Resort>.businessHours24: Lens<A, TimeRange>
  get() = compose(this, ResortZoom.businessHours24)

public val <A> Lens<A, Resort>.occupancyToday: Lens<A, String>
  get() = compose(this, ResortZoom.occupancyToday)

public val <A> Lens<A, Resort>.occupancyTomorrow: Lens<A, String>
  get() = compose(this, ResortZoom.occupancyTomorrow)

public val <A> Lens<A, Resort>.urlEshop: Lens<A, String>
  get() = compose(this, ResortZoom.urlEshop)

public val <A> Lens<A, Resort>.url: Lens<A, String>
  get() = compose(this, ResortZoom.url)

public val <A> Lens<A, Resort>.illustratedMap: Lens<A, String>
  get() = compose(this, ResortZoom.illustratedMap)

public val <A> Lens<A, Resort>.bcImage: Lens<A, String>
  get() = compose(this, ResortZoom.bcImage)

public val <A> Lens<A, Resort>.igUserName: Optional<A, String>
  get() = compose(this, ResortZoom.igUserName)

/**
 * Composing two lenses keeps the result a Lens, so the type is always reachable from A.
 */
public val <A> Lens<A, Resort>.type: Lens<A, ResortType>
  get() = compose(this, ResortZoom.type)

public val <A> Lens<A, Resort>.summerSeasonStart: Optional<A, Date>
  get() = compose(this, ResortZoom.summerSeasonStart)

public val <A> Lens<A, Resort>.summerSeasonEnd: Optional<A, Date>
  get() = compose(this, ResortZoom.summerSeasonEnd)

public val <A> Lens<A, Resort>.isExternal: Lens<A, Boolean>
  get() = compose(this, ResortZoom.isExternal)

public val <A> Lens<A, Resort>.detailLocalized: Lens<A, String>
  get() = compose(this, ResortZoom.detailLocalized)

public val <A> Lens<A, Resort>.tags: Lens<A, List<String>>
  get() = compose(this, ResortZoom.tags)

/**
 * Composing with the latLng Optional turns the path into an Optional, as for the other nullable
 * fields.
 */
public val <A> Lens<A, Resort>.latLng: Optional<A, LatLng>
  get() = compose(this, ResortZoom.latLng)

public val <A> Lens<A, Resort>.hotlinks: Lens<A, List<Hotlinks>>
  get() = compose(this, ResortZoom.hotlinks)

public val <A> Lens<A, Resort>.webLinkSections: Lens<A, List<WebLinkSection>>
  get() = compose(this, ResortZoom.webLinkSections)

public val <A> Lens<A, Resort>.status: Lens<A, String>
  get() = compose(this, ResortZoom.status)

public val <A> Lens<A, Resort>.causeTitle: Optional<A, String>
  get() = compose(this, ResortZoom.causeTitle)

/**
 * This is the last of the Lens-based extensions; each one composes with the ResortZoom accessor of
 * the same name.
 */
public val <A> Lens<A, Resort>.photos: Lens<A, List<String>>
  get() = compose(this, ResortZoom.photos)

/**
 * Same accessors for a path that may not reach a Resort at all. Every result here is an Optional,
 * even for fields that have a plain Lens on Resort itself.
 */
public val <A> Optional<A, Resort>.id: Optional<A, Int>
  get() = compose(this, ResortZoom.id)

public val <A> Optional<A, Resort>.resortName: Optional<A, String>
  get() = compose(this, ResortZoom.resortName)

public val <A> Optional<A, Resort>.resortLongName: Optional<A, String>
  get() = compose(this, ResortZoom.resortLongName)

public val <A> Optional<A, Resort>.twoLetterAcronym: Optional<A, String>
  get() = compose(this, ResortZoom.twoLetterAcronym)

public val <A> Optional<A, Resort>.country: Optional<A, ResortCountry>
  get() = compose(this, ResortZoom.country)

public val <A> Optional<A, Resort>.logoThumbnail: Optional<A, String>
  get() = compose(this, ResortZoom.logoThumbnail)

/**
 * Composing two Optionals gives a focus that is present only when both the Resort and its banner
 * are.
 */
public val <A> Optional<A, Resort>.banner: Optional<A, Banner>
  get() = compose(this, ResortZoom.banner)

public val <A> Optional<A, Resort>.businessHours24: Optional<A, TimeRange>
  get() = compose(this, ResortZoom.businessHours24)

public val <A> Optional<A, Resort>.occupancyToday: Optional<A, String>
  get() = compose(this, ResortZoom.occupancyToday)

public val <A> Optional<A, Resort>.occupancyTomorrow: Optional<A, String>
  get() = compose(this, ResortZoom.occupancyTomorrow)

public val <A> Optional<A, Resort>.urlEshop: Optional<A, String>
  get() = compose(this, ResortZoom.urlEshop)

public val <A> Optional<A, Resort>.url: Optional<A, String>
  get() = compose(this, ResortZoom.url)

public val <A> Optional<A, Resort>.illustratedMap: Optional<A, String>
  get() = compose(this, ResortZoom.illustratedMap)

public val <A> Optional<A, Resort>.bcImage: Optional<A, String>
  get() = compose(this, ResortZoom.bcImage)

public val <A> Optional<A, Resort>.igUserName: Optional<A, String>
  get() = compose(this, ResortZoom.igUserName)

public val <A> Optional<A, Resort>.type: Optional<A, ResortType>
  get() = compose(this, ResortZoom.type)

public val <A> Optional<A, Resort>.summerSeasonStart: Optional<A, Date>
  get() = compose(this, ResortZoom.summerSeasonStart)

public val <A> Optional<A, Resort>.summerSeasonEnd: Optional<A, Date>
  get() = compose(this, ResortZoom.summerSeasonEnd)

/**
 * isExternal is a plain Lens on Resort, yet here it comes out as an Optional because the outer
 * path may miss.
 */
public val <A> Optional<A, Resort>.isExternal: Optional<A, Boolean>
  get() = compose(this, ResortZoom.isExternal)

public val <A> Optional<A, Resort>.detailLocalized: Optional<A, String>
  get() = compose(this, ResortZoom.detailLocalized)

public val <A> Optional<A, Resort>.tags: Optional<A, List<String>>
  get() = compose(this, ResortZoom.tags)

public val <A> Optional<A, Resort>.latLng: Optional<A, LatLng>
  get() = compose(this, ResortZoom.latLng)

public val <A> Optional<A, Resort>.hotlinks: Optional<A, List<Hotlinks>>
  get() = compose(this, ResortZoom.hotlinks)

public val <A> Optional<A, Resort>.webLinkSections: Optional<A, List<WebLinkSection>>
  get() = compose(this, ResortZoom.webLinkSections)

public val <A> Optional<A, Resort>.status: Optional<A, String>
  get() = compose(this, ResortZoom.status)

public val <A> Optional<A, Resort>.causeTitle: Optional<A, String>
  get() = compose(this, ResortZoom.causeTitle)

/**
 * photos closes the Optional-based set, matching the Lens-based photos accessor above.
 */
public val <A> Optional<A, Resort>.photos: Optional<A, List<String>>
  get() = compose(this, ResortZoom.photos)
