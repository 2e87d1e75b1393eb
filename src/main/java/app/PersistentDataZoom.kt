/*
 * Gives each PersistentData field a named focus for reading it and for replacing it in an
 * immutable value, written as extension properties. The first group focuses straight on
 * PersistentData. The next two groups take an outer Lens or Optional that reaches a PersistentData
 * and chain it with the matching first-group focus through compose. Every getter builds a new
 * optic on each access, and no state is cached or shared. A result is a Lens only when both the
 * outer path and the field focus are Lenses; otherwise it is an Optional.
 */
package app

import app.models.Banner
import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens
import zoom.nullableOptional

/**
 * Has no members and serves only as the receiver that groups the direct field focuses, so call
 * sites read PersistentDataZoom.appLanguage.
 */
object PersistentDataZoom

/**
 * Each setter rebuilds PersistentData with copy and replaces only its own field. Nullable fields are read
 * through nullableOptional, so their focus is an Optional that may find nothing.
 */
val PersistentDataZoom.appLanguage: Lens<PersistentData, String>
  get() = lens(PersistentData::appLanguage) { a, b -> a.copy(appLanguage = b) }

val PersistentDataZoom.firstAppStart: Lens<PersistentData, Boolean>
  get() = lens(PersistentData::firstAppStart) { a, b -> a.copy(firstAppStart = b) }

val PersistentDataZoom.selectedResort: Optional<PersistentData, SelectedResort>
  get() = nullableOptional(PersistentData::selectedResort) { a, b -> a.copy(selectedResort = b) }

/**
 * A plain Lens, because the map itself is non-null; a key mapped to null stays in the map and
 * differs from a missing key.
 */
val PersistentDataZoom.overrideBanner: Lens<PersistentData, Map<Int, Banner?>>
  get() = lens(PersistentData::overrideBanner) { a, b -> a.copy(overrideBanner = b) }

val PersistentDataZoom.showChooseResort: Lens<PersistentData, Boolean>
  get() = lens(PersistentData::showChooseResort) { a, b -> a.copy(showChooseResort = b) }

val PersistentDataZoom.showWelcomeText: Lens<PersistentData, Boolean>
  get() = lens(PersistentData::showWelcomeText) { a, b -> a.copy(showWelcomeText = b) }

val PersistentDataZoom.investDialogCloseTime: Lens<PersistentData, Long>
  get() = lens(PersistentData::investDialogCloseTime) { a, b -> a.copy(investDialogCloseTime = b) }

/**
 * Separate from selectedResort: because each setter's copy names only its own field, setting one
 * resort leaves the other unchanged.
 */
val PersistentDataZoom.selectedTempResort: Optional<PersistentData, SelectedResort>
  get() = nullableOptional(PersistentData::selectedTempResort) { a, b -> a.copy(selectedTempResort = b) }

/**
 * The setter swaps in the whole set, so adding one id means reading the set, adding to it and
 * setting the result.
 */
val PersistentDataZoom.seenNewsIds: Lens<PersistentData, Set<String>>
  get() = lens(PersistentData::seenNewsIds) { a, b -> a.copy(seenNewsIds = b) }

/**
 * Composed from a Lens that reaches a PersistentData: Lens fields stay Lenses, nullable ones are Optionals.
 */
val <A> Lens<A, PersistentData>.appLanguage: Lens<A, String>
  get() = this compose PersistentDataZoom.appLanguage

val <A> Lens<A, PersistentData>.firstAppStart: Lens<A, Boolean>
  get() = this compose PersistentDataZoom.firstAppStart

/**
 * Lens composed with an Optional gives an Optional: even when the outer path always reaches a
 * PersistentData, the focus finds nothing while selectedResort is null.
 */
val <A> Lens<A, PersistentData>.selectedResort: Optional<A, SelectedResort>
  get() = this compose PersistentDataZoom.selectedResort

val <A> Lens<A, PersistentData>.overrideBanner: Lens<A, Map<Int, Banner?>>
  get() = this compose PersistentDataZoom.overrideBanner

val <A> Lens<A, PersistentData>.showChooseResort: Lens<A, Boolean>
  get() = this compose PersistentDataZoom.showChooseResort

val <A> Lens<A, PersistentData>.showWelcomeText: Lens<A, Boolean>
  get() = this compose PersistentDataZoom.showWelcomeText

val <A> Lens<A, PersistentData>.investDialogCloseTime: Lens<A, Long>
  get() = this compose PersistentDataZoom.investDialogCloseTime

val <A> Lens<A, PersistentData>.selectedTempResort: Optional<A, SelectedResort>
  get() = this compose PersistentDataZoom.selectedTempResort

val <A> Lens<A, PersistentData>.seenNewsIds: Lens<A, Set<String>>
  get() = this compose PersistentDataZoom.seenNewsIds

/**
 * Composed from an Optional: every result is an Optional, since the outer path may find no
 * PersistentData.
 */
val <A> Optional<A, PersistentData>.appLanguage: Optional<A, String>
  get() = this compose PersistentDataZoom.appLanguage

val <A> Optional<A, PersistentData>.firstAppStart: Optional<A, Boolean>
  get() = this compose PersistentDataZoom.firstAppStart

/**
 * Finds a value only when the outer path finds a PersistentData and that PersistentData holds a
 * non-null selectedResort.
 */
val <A> Optional<A, PersistentData>.selectedResort: Optional<A, SelectedResort>
  get() = this compose PersistentDataZoom.selectedResort

val <A> Optional<A, PersistentData>.overrideBanner: Optional<A, Map<Int, Banner?>>
  get() = this compose PersistentDataZoom.overrideBanner

val <A> Optional<A, PersistentData>.showChooseResort: Optional<A, Boolean>
  get() = this compose PersistentDataZoom.showChooseResort

val <A> Optional<A, PersistentData>.showWelcomeText: Optional<A, Boolean>
  get() = this compose PersistentDataZoom.showWelcomeText

val <A> Optional<A, PersistentData>.investDialogCloseTime: Optional<A, Long>
  get() = this compose PersistentDataZoom.investDialogCloseTime

val <A> Optional<A, PersistentData>.selectedTempResort: Optional<A, SelectedResort>
  get() = this compose PersistentDataZoom.selectedTempResort

/**
 * A non-nullable field still becomes an Optional here, because the outer step can fail.
 */
val <A> Optional<A, PersistentData>.seenNewsIds: Optional<A, Set<String>>
  get() = this compose PersistentDataZoom.seenNewsIds
