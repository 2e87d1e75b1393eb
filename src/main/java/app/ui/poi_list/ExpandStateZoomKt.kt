/*
 * Builds accessors for ExpandState's two nullable fields, and each setter returns a copy with one
 * field replaced. Extensions on Lens and Optional compose with these, so a path from any root type
 * can reach previous or current.
 */
@file:JvmName("ExpandStateZoomKt")

package app.ui.poi_list

import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.nullableOptional

val ExpandStateZoom.previous: Optional<ExpandState, OnToggle?>
    get() = nullableOptional(
        ExpandState::previous,
        { a, toggle -> a.copy(previous = toggle) }
    )

val ExpandStateZoom.current: Optional<ExpandState, OnToggle?>
    get() = nullableOptional(
        ExpandState::current,
        { a, toggle -> a.copy(current = toggle) }
    )

/**
 * Composing a Lens with an Optional gives an Optional that starts at the root type A.
 */
val <A : Any> Lens<A, ExpandState>.previous: Optional<A, OnToggle?>
    get() = this compose ExpandStateZoom.previous
val <A : Any> Lens<A, ExpandState>.current: Optional<A, OnToggle?>
    get() = this compose ExpandStateZoom.current

val <A : Any> Optional<A, ExpandState>.previous: Optional<A, OnToggle?>
    get() = this compose ExpandStateZoom.previous
val <A : Any> Optional<A, ExpandState>.current: Optional<A, OnToggle?>
    get() = this compose ExpandStateZoom.current
