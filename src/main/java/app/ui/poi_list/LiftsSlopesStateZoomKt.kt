/*
 * Accessors for LiftsSlopesState's expand state and current filter, and each setter copies the
 * state with one field replaced. The non-null expandState gets a Lens, while the nullable filter
 * gets an Optional.
 */
@file:JvmName("LiftsSlopesStateZoomKt")

package app.ui.poi_list

import app.ui.home.map.Poi
import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens
import zoom.nullableOptional

val LiftsSlopesStateZoom.expandState: Lens<LiftsSlopesState, ExpandState>
    get() = lens(
        LiftsSlopesState::expandState,
        { a, b -> a.copy(expandState = b) }
    )

val LiftsSlopesStateZoom.currentFilter: Optional<LiftsSlopesState, Class<out Poi>?>
    get() = nullableOptional(
        LiftsSlopesState::currentFilter,
        { a, c -> a.copy(currentFilter = c) }
    )

val <A : Any> Lens<A, LiftsSlopesState>.expandState: Lens<A, ExpandState>
    get() = this compose LiftsSlopesStateZoom.expandState
val <A : Any> Lens<A, LiftsSlopesState>.currentFilter: Optional<A, Class<out Poi>?>
    get() = this compose LiftsSlopesStateZoom.currentFilter

/**
 * Starting from an Optional root, even the expandState Lens path becomes an Optional, as the
 * declared type shows.
 */
val <A : Any> Optional<A, LiftsSlopesState>.expandState: Optional<A, ExpandState>
    get() = this compose LiftsSlopesStateZoom.expandState
val <A : Any> Optional<A, LiftsSlopesState>.currentFilter: Optional<A, Class<out Poi>?>
    get() = this compose LiftsSlopesStateZoom.currentFilter
