/*
 * Defines get/set accessors for every RegisterData field, so callers can read or replace one field
 * of a nested, immutable form without writing copy calls themselves. RegisterDataZoom is an empty
 * marker object, and its extension properties give the base accessors; each setter returns a copy
 * with just that field changed. The Lens and Optional extensions further down chain any accessor
 * that reaches a RegisterData with those base ones, so a path from outer state to, say, email is
 * built by plain property access. Adding a field to RegisterData means adding its base accessor
 * and both chained forms here.
 */
package app.ui.register

import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens
import zoom.nullableOptional

/**
 * Holds no state and serves only as the receiver that names the base accessors, as in
 * RegisterDataZoom.page.
 */
object RegisterDataZoom

/**
 * Each of these is a computed getter, so every access builds a new lens instance. Setting leaves
 * the input untouched: setting REGISTER_PAGE_2 on RegisterData() yields a copy on that page with
 * every other field still at its default.
 */
val RegisterDataZoom.page: Lens<RegisterData, RegisterData.Step>
  get() = lens(
    get = { it.page },
    set = { c, a -> c.copy(page = a) }
  )

/**
 * Replaces the whole error list at once, so adding a single error means reading the list,
 * appending to it and setting the result.
 */
val RegisterDataZoom.errors: Lens<RegisterData, List<RegisterData.Error>>
  get() = lens(
    get = { it.errors },
    set = { c, a -> c.copy(errors = a) }
  )

val RegisterDataZoom.email: Lens<RegisterData, String>
  get() = lens(
    get = { it.email },
    set = { c, a -> c.copy(email = a) }
  )

val RegisterDataZoom.password: Lens<RegisterData, String>
  get() = lens(
    get = { it.password },
    set = { c, a -> c.copy(password = a) }
  )

/**
 * Because gender is nullable in RegisterData, this is built with nullableOptional and focuses on a
 * non-null Gender instead of being a Lens. What reading gives when the field is null is decided by
 * nullableOptional.
 */
val RegisterDataZoom.gender: Optional<RegisterData, Gender>
  get() = nullableOptional(
    get = { it.gender },
    set = { c, a -> c.copy(gender = a) }
  )

val RegisterDataZoom.name: Lens<RegisterData, String>
  get() = lens(
    get = { it.name },
    set = { c, a -> c.copy(name = a) }
  )

val RegisterDataZoom.surname: Lens<RegisterData, String>
  get() = lens(
    get = { it.surname },
    set = { c, a -> c.copy(surname = a) }
  )

val RegisterDataZoom.birthDate: Lens<RegisterData, String>
  get() = lens(
    get = { it.birthDate },
    set = { c, a -> c.copy(birthDate = a) }
  )

val RegisterDataZoom.callCode: Lens<RegisterData, String>
  get() = lens(
    get = { it.callCode },
    set = { c, a -> c.copy(callCode = a) }
  )

val RegisterDataZoom.phone: Lens<RegisterData, String>
  get() = lens(
    get = { it.phone },
    set = { c, a -> c.copy(phone = a) }
  )

val RegisterDataZoom.street: Lens<RegisterData, String>
  get() = lens(
    get = { it.street },
    set = { c, a -> c.copy(street = a) }
  )

val RegisterDataZoom.streetNumber: Lens<RegisterData, String>
  get() = lens(
    get = { it.streetNumber },
    set = { c, a -> c.copy(streetNumber = a) }
  )

val RegisterDataZoom.city: Lens<RegisterData, String>
  get() = lens(
    get = { it.city },
    set = { c, a -> c.copy(city = a) }
  )

val RegisterDataZoom.postalCode: Lens<RegisterData, String>
  get() = lens(
    get = { it.postalCode },
    set = { c, a -> c.copy(postalCode = a) }
  )

/**
 * Uses the same nullable handling as gender: country defaults to null, so this is an Optional over
 * Country.
 */
val RegisterDataZoom.country: Optional<RegisterData, Country>
  get() = nullableOptional(
    get = { it.country },
    set = { c, a -> c.copy(country = a) }
  )

val RegisterDataZoom.termsAgreement: Lens<RegisterData, Boolean>
  get() = lens(
    get = { it.termsAgreement },
    set = { c, a -> c.copy(termsAgreement = a) }
  )

val RegisterDataZoom.newsAgreement: Lens<RegisterData, Boolean>
  get() = lens(
    get = { it.newsAgreement },
    set = { c, a -> c.copy(newsAgreement = a) }
  )

val RegisterDataZoom.salesAgreement: Lens<RegisterData, Boolean>
  get() = lens(
    get = { it.salesAgreement },
    set = { c, a -> c.copy(salesAgreement = a) }
  )

/**
 * Chains an outer lens that reaches RegisterData with the base accessor, so a Lens<A,
 * RegisterData> gains a page property typed Lens<A, RegisterData.Step>. The named lens argument
 * selects the compose overload for a Lens receiver.
 */
val <A> Lens<A, RegisterData>.page: Lens<A, RegisterData.Step>
  get() = compose(
    lens = this,
    other = RegisterDataZoom.page
  )

val <A> Lens<A, RegisterData>.errors: Lens<A, List<RegisterData.Error>>
  get() = compose(
    lens = this,
    other = RegisterDataZoom.errors
  )

val <A> Lens<A, RegisterData>.email: Lens<A, String>
  get() = compose(
    lens = this,
    other = RegisterDataZoom.email
  )

val <A> Lens<A, RegisterData>.password: Lens<A, String>
  get() = compose(
    lens = this,
    other = RegisterDataZoom.password
  )

/**
 * Composing a Lens with the gender Optional produces an Optional, because the final step may have
 * no Gender to focus on. The country accessor below follows the same rule.
 */
val <A> Lens<A, RegisterData>.gender: Optional<A, Gender>
  get() = compose(
    lens = this,
    other = RegisterDataZoom.gender
  )

val <A> Lens<A, RegisterData>.name: Lens<A, String>
  get() = compose(
    lens = this,
    other = RegisterDataZoom.name
  )

val <A> Lens<A, RegisterData>.surname: Lens<A, String>
  get() = compose(
    lens = this,
    other = RegisterDataZoom.surname
  )

val <A> Lens<A, RegisterData>.birthDate: Lens<A, String>
  get() = compose(
    lens = this,
    other = RegisterDataZoom.birthDate
  )

val <A> Lens<A, RegisterData>.callCode: Lens<A, String>
  get() = compose(
    lens = this,
    other = RegisterDataZoom.callCode
  )

val <A> Lens<A, RegisterData>.phone: Lens<A, String>
  get() = compose(
    lens = this,
    other = RegisterDataZoom.phone
  )

val <A> Lens<A, RegisterData>.street: Lens<A, String>
  get() = compose(
    lens = this,
    other = RegisterDataZoom.street
  )

val <A> Lens<A, RegisterData>.streetNumber: Lens<A, String>
  get() = compose(
    lens = this,
    other = RegisterDataZoom.streetNumber
  )

val <A> Lens<A, RegisterData>.city: Lens<A, String>
  get() = compose(
    lens = this,
    other = RegisterDataZoom.city
  )

val <A> Lens<A, RegisterData>.postalCode: Lens<A, String>
  get() = compose(
    lens = this,
    other = RegisterDataZoom.postalCode
  )

val <A> Lens<A, RegisterData>.country: Optional<A, Country>
  get() = compose(
    lens = this,
    other = RegisterDataZoom.country
  )

val <A> Lens<A, RegisterData>.termsAgreement: Lens<A, Boolean>
  get() = compose(
    lens = this,
    other = RegisterDataZoom.termsAgreement
  )

val <A> Lens<A, RegisterData>.newsAgreement: Lens<A, Boolean>
  get() = compose(
    lens = this,
    other = RegisterDataZoom.newsAgreement
  )

val <A> Lens<A, RegisterData>.salesAgreement: Lens<A, Boolean>
  get() = compose(
    lens = this,
    other = RegisterDataZoom.salesAgreement
  )

/**
 * When the receiver is already an Optional, every chained accessor stays an Optional, even for
 * non-null fields such as page, because the outer path itself may not reach a RegisterData.
 */
val <A> Optional<A, RegisterData>.page: Optional<A, RegisterData.Step>
  get() = compose(
    optional = this,
    other = RegisterDataZoom.page
  )

val <A> Optional<A, RegisterData>.errors: Optional<A, List<RegisterData.Error>>
  get() = compose(
    optional = this,
    other = RegisterDataZoom.errors
  )

val <A> Optional<A, RegisterData>.email: Optional<A, String>
  get() = compose(
    optional = this,
    other = RegisterDataZoom.email
  )

val <A> Optional<A, RegisterData>.password: Optional<A, String>
  get() = compose(
    optional = this,
    other = RegisterDataZoom.password
  )

/**
 * Here both steps are Optionals: gender can be absent either because the outer path finds no
 * RegisterData or because the field itself is null.
 */
val <A> Optional<A, RegisterData>.gender: Optional<A, Gender>
  get() = compose(
    optional = this,
    other = RegisterDataZoom.gender
  )

val <A> Optional<A, RegisterData>.name: Optional<A, String>
  get() = compose(
    optional = this,
    other = RegisterDataZoom.name
  )

val <A> Optional<A, RegisterData>.surname: Optional<A, String>
  get() = compose(
    optional = this,
    other = RegisterDataZoom.surname
  )

val <A> Optional<A, RegisterData>.birthDate: Optional<A, String>
  get() = compose(
    optional = this,
    other = RegisterDataZoom.birthDate
  )

val <A> Optional<A, RegisterData>.callCode: Optional<A, String>
  get() = compose(
    optional = this,
    other = RegisterDataZoom.callCode
  )

val <A> Optional<A, RegisterData>.phone: Optional<A, String>
  get() = compose(
    optional = this,
    other = RegisterDataZoom.phone
  )

val <A> Optional<A, RegisterData>.street: Optional<A, String>
  get() = compose(
    optional = this,
    other = RegisterDataZoom.street
  )

val <A> Optional<A, RegisterData>.streetNumber: Optional<A, String>
  get() = compose(
    optional = this,
    other = RegisterDataZoom.streetNumber
  )

val <A> Optional<A, RegisterData>.city: Optional<A, String>
  get() = compose(
    optional = this,
    other = RegisterDataZoom.city
  )

val <A> Optional<A, RegisterData>.postalCode: Optional<A, String>
  get() = compose(
    optional = this,
    other = RegisterDataZoom.postalCode
  )

val <A> Optional<A, RegisterData>.country: Optional<A, Country>
  get() = compose(
    optional = this,
    other = RegisterDataZoom.country
  )

/**
 * The three agreement flags are plain Boolean lenses with no null case. Through an Optional, they
 * differ from the direct forms only in that the outer path may not find a RegisterData.
 */
val <A> Optional<A, RegisterData>.termsAgreement: Optional<A, Boolean>
  get() = compose(
    optional = this,
    other = RegisterDataZoom.termsAgreement
  )

val <A> Optional<A, RegisterData>.newsAgreement: Optional<A, Boolean>
  get() = compose(
    optional = this,
    other = RegisterDataZoom.newsAgreement
  )

val <A> Optional<A, RegisterData>.salesAgreement: Optional<A, Boolean>
  get() = compose(
    optional = this,
    other = RegisterDataZoom.salesAgreement
  )
