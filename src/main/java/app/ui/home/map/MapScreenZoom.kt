/*
 * Builds optics over each MapScreen field, where every setter returns a changed copy so the screen
 * stays immutable. The nullable fields get optionals, which may find no value, while filter and
 * mapType get plain lenses. Extension properties compose these onto any Lens or Optional focused
 * on a MapScreen, so nested state can be reached by chaining, as in lens.filter.
 */
package app.ui.home.map

import gr.ErrorWithMsg
import gr.State
import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens
import zoom.nullableOptional

/**
 * Empty receiver that lets the base optics be named MapScreenZoom.filter and so on.
 */
object MapScreenZoom

val MapScreenZoom.filter get() = lens(MapScreen::filter) { s, l -> s.copy(filter = l) }

val MapScreenZoom.selected: Optional<MapScreen, SelectedPoi> get() = nullableOptional(MapScreen::selected) { s, l -> s.copy(selected = l) }

val MapScreenZoom.mapType get() = lens(MapScreen::mapType) { s, l -> s.copy(mapType = l) }

val MapScreenZoom.pois get() = nullableOptional(MapScreen::pois) { s, l -> s.copy(pois = l) }

val MapScreenZoom.listFilter get() = nullableOptional(MapScreen::listFilter) { s, l -> s.copy(listFilter = l) }


val <A> Lens<A, MapScreen>.filter: Lens<A, MapFilter> get() = compose(this, MapScreenZoom.filter)

val <A> Lens<A, MapScreen>.selected: Optional<A, SelectedPoi> get() = compose(this, MapScreenZoom.selected)

val <A> Lens<A, MapScreen>.mapType: Lens<A, MapType> get() = compose(this, MapScreenZoom.mapType)

val <A> Lens<A, MapScreen>.pois: Optional<A, State<ErrorWithMsg, List<Poi>>> get() = compose(this, MapScreenZoom.pois)

val <A> Lens<A, MapScreen>.listFilter: Optional<A, Class<out Poi>> get() = compose(this, MapScreenZoom.listFilter)


val <A> Optional<A, MapScreen>.filter: Optional<A, MapFilter> get() = compose(this, MapScreenZoom.filter)

val <A> Optional<A, MapScreen>.selected: Optional<A, SelectedPoi> get() = compose(this, MapScreenZoom.selected)

/**
 * Composing an Optional with a lens still yields an Optional, since the outer MapScreen may be
 * absent.
 */
val <A> Optional<A, MapScreen>.mapType: Optional<A, MapType> get() = compose(this, MapScreenZoom.mapType)

val <A> Optional<A, MapScreen>.pois: Optional<A, State<ErrorWithMsg, List<Poi>>> get() = compose(this, MapScreenZoom.pois)

val <A> Optional<A, MapScreen>.listFilter: Optional<A, Class<out Poi>> get() = compose(this, MapScreenZoom.listFilter)
