/*
 * Builds optics that focus on each State field of FeedData, so one field can be read or replaced
 * without touching the rest. Each field optic is made once on FeedDataZoom with nullableOptional,
 * from the property getter and a copy-based setter, so a FeedData is never mutated and every write
 * returns a new instance. Extension properties on Lens<A, FeedData> and Optional<A, FeedData>
 * compose those same field optics, letting a caller that already focuses a FeedData inside a
 * larger A reach a field in one step. Each getter builds a new optic on every access.
 */
package app

import app.models.Accommodation
import app.models.ArticlesItem
import app.models.Benefit
import app.models.Establishment
import app.models.Event
import app.ui.home.resort.ResortListResult
import gr.ErrorWithMsg
import gr.Paging
import gr.State
import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.nullableOptional

/**
 * Holds no state; it serves only as a receiver for the FeedData accessors.
 */
object FeedDataZoom

/**
 * The getter is the property reference FeedData::resorts, and the setter returns a.copy with only
 * resorts replaced, so all other fields carry over unchanged; the five accessors below follow the
 * same pattern.
 */
val FeedDataZoom.resorts: Optional<FeedData, State<ErrorWithMsg, Paging<ResortListResult>>>
    get() = nullableOptional(FeedData::resorts) { a, state -> a.copy(resorts = state) }

val FeedDataZoom.accommodations: Optional<FeedData, State<ErrorWithMsg, List<Accommodation>>>
    get() = nullableOptional(FeedData::accommodations) { a, state -> a.copy(accommodations = state) }

val FeedDataZoom.establishments: Optional<FeedData, State<ErrorWithMsg, List<Establishment>>>
    get() = nullableOptional(FeedData::establishments) { a, state -> a.copy(establishments = state) }

val FeedDataZoom.events: Optional<FeedData, State<ErrorWithMsg, List<Event>>>
    get() = nullableOptional(FeedData::events) { a, state -> a.copy(events = state) }

val FeedDataZoom.articles: Optional<FeedData, State<ErrorWithMsg, List<ArticlesItem>>>
    get() = nullableOptional(FeedData::articles) { a, state -> a.copy(articles = state) }

val FeedDataZoom.benefits: Optional<FeedData, State<ErrorWithMsg, List<Benefit>>>
    get() = nullableOptional(FeedData::benefits) { a, state -> a.copy(benefits = state) }

/**
 * Composing a Lens with an Optional yields an Optional, since the field may be absent even when
 * the outer FeedData is always there.
 */
val <A> Lens<A, FeedData>.resorts: Optional<A, State<ErrorWithMsg, Paging<ResortListResult>>> get() = this compose FeedDataZoom.resorts

val <A> Lens<A, FeedData>.accommodations: Optional<A, State<ErrorWithMsg, List<Accommodation>>> get() = this compose FeedDataZoom.accommodations

val <A> Lens<A, FeedData>.establishments: Optional<A, State<ErrorWithMsg, List<Establishment>>> get() = this compose FeedDataZoom.establishments

val <A> Lens<A, FeedData>.events: Optional<A, State<ErrorWithMsg, List<Event>>> get() = this compose FeedDataZoom.events

val <A> Lens<A, FeedData>.articles: Optional<A, State<ErrorWithMsg, List<ArticlesItem>>> get() = this compose FeedDataZoom.articles

val <A> Lens<A, FeedData>.benefits: Optional<A, State<ErrorWithMsg, List<Benefit>>> get() = this compose FeedDataZoom.benefits

/**
 * Same accessors for an outer Optional; when it finds no FeedData, the field cannot be reached
 * either.
 */
val <A> Optional<A, FeedData>.resorts: Optional<A, State<ErrorWithMsg, Paging<ResortListResult>>> get() = this compose FeedDataZoom.resorts

val <A> Optional<A, FeedData>.accommodations: Optional<A, State<ErrorWithMsg, List<Accommodation>>> get() = this compose FeedDataZoom.accommodations

val <A> Optional<A, FeedData>.establishments: Optional<A, State<ErrorWithMsg, List<Establishment>>> get() = this compose FeedDataZoom.establishments

val <A> Optional<A, FeedData>.events: Optional<A, State<ErrorWithMsg, List<Event>>> get() = this compose FeedDataZoom.events

val <A> Optional<A, FeedData>.articles: Optional<A, State<ErrorWithMsg, List<ArticlesItem>>> get() = this compose FeedDataZoom.articles

val <A> Optional<A, FeedData>.benefits: Optional<A, State<ErrorWithMsg, List<Benefit>>> get() = this compose FeedDataZoom.benefits
