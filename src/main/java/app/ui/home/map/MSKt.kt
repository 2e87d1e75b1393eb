/*
 * Defines optics that focus on the mapUiState, previousResortId and zoomType fields of
 * MapViewAtomState. Each optic reads through the property and writes through copy. The base optics
 * hang off MS, and the Lens and Optional extensions compose those optics, so the same field names
 * work from any outer optic onto MapViewAtomState.
 */
@file:JvmName("MSKt")

package app.ui.home.map

import app.ui.map.MapUiState
import app.ui.map.ZoomType

import gr.ErrorWithMsg
import gr.State

import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.nullableOptional

/**
 * Typed as an Optional rather than a Lens, matching a nullable field; writes build a new state
 * with copy instead of changing the given one.
 */
val MS.mapUiState: Optional<MapViewAtomState, State<ErrorWithMsg, MapUiState>>
    get() = nullableOptional(MapViewAtomState::mapUiState) { a, mapUiState ->
        a.copy(mapUiState = mapUiState)
    }

val MS.previousResortId: Optional<MapViewAtomState, Int>
    get() = nullableOptional(MapViewAtomState::previousResortId) { a, previousResortId ->
        a.copy(previousResortId = previousResortId)
    }

val MS.zoomType: Optional<MapViewAtomState, ZoomType>
    get() = nullableOptional(MapViewAtomState::zoomType) { a, zoomType ->
        a.copy(zoomType = zoomType)
    }

/**
 * Composing a Lens with these Optionals yields an Optional, since the inner focus can still be
 * absent.
 */
val <A> Lens<A, MapViewAtomState>.mapUiState: Optional<A, State<ErrorWithMsg, MapUiState>>
    get() = compose(MS.mapUiState)

val <A> Lens<A, MapViewAtomState>.previousResortId: Optional<A, Int>
    get() = compose(MS.previousResortId)

val <A> Lens<A, MapViewAtomState>.zoomType: Optional<A, ZoomType>
    get() = compose(MS.zoomType)

val <A> Optional<A, MapViewAtomState>.mapUiState: Optional<A, State<ErrorWithMsg, MapUiState>>
    get() = compose(MS.mapUiState)

val <A> Optional<A, MapViewAtomState>.previousResortId: Optional<A, Int>
    get() = compose(MS.previousResortId)

val <A> Optional<A, MapViewAtomState>.zoomType: Optional<A, ZoomType>
    get() = compose(MS.zoomType)
