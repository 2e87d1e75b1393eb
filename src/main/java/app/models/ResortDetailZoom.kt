/*
 * Defines a lens for each of ResortDetail's ten fields, so code can read or replace one field of a
 * nested value without rebuilding the rest by hand. Each base lens hangs off the ResortDetailZoom
 * object; it reads the property and writes through the data-class copy, which returns a new
 * instance. Matching extensions on Lens and Optional compose that base lens onto an outer path.
 * This lets a focus chain from a larger structure down to one ResortDetail field.
 */
package app.models

import java.util.Date
import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens

/**
 * Empty namespace object that only serves as a receiver for the base lens extensions.
 */
object ResortDetailZoom

/**
 * Getter returns the resort; setter copies the detail with only resort swapped, and the other nine
 * fields keep their references.
 */
val ResortDetailZoom.resort: Lens<ResortDetail, Resort> get() = lens({ it.resort }, { a, b -> a.copy(resort = b) })
/**
 * Turns a Lens<A, ResortDetail> into a Lens<A, Resort>, so callers can chain without naming
 * ResortDetailZoom.
 */
val <A> Lens<A, ResortDetail>.resort: Lens<A, Resort> get() = compose(ResortDetailZoom.resort)

/**
 * Like the others, this getter builds a new lens on each access instead of caching one.
 */
val ResortDetailZoom.resortStats: Lens<ResortDetail, ResortStats> get() = lens({ it.resortStats }, { a, b -> a.copy(resortStats = b) })
val <A> Lens<A, ResortDetail>.resortStats: Lens<A, ResortStats> get() = compose(ResortDetailZoom.resortStats)

val ResortDetailZoom.cams: Lens<ResortDetail, List<LiveCam>> get() = lens({ it.cams }, { a, b -> a.copy(cams = b) })
val <A> Lens<A, ResortDetail>.cams: Lens<A, List<LiveCam>> get() = compose(ResortDetailZoom.cams)

val ResortDetailZoom.establishments: Lens<ResortDetail, List<Establishment>> get() = lens({ it.establishments }, { a, b -> a.copy(establishments = b) })
val <A> Lens<A, ResortDetail>.establishments: Lens<A, List<Establishment>> get() = compose(ResortDetailZoom.establishments)

val ResortDetailZoom.events: Lens<ResortDetail, List<Event>> get() = lens({ it.events }, { a, b -> a.copy(events = b) })
val <A> Lens<A, ResortDetail>.events: Lens<A, List<Event>> get() = compose(ResortDetailZoom.events)

val ResortDetailZoom.accommodations: Lens<ResortDetail, List<Accommodation>> get() = lens({ it.accommodations }, { a, b -> a.copy(accommodations = b) })
val <A> Lens<A, ResortDetail>.accommodations: Lens<A, List<Accommodation>> get() = compose(ResortDetailZoom.accommodations)

val ResortDetailZoom.avalanche: Lens<ResortDetail, AvalancheConditions> get() = lens({ it.avalanche }, { a, b -> a.copy(avalanche = b) })
val <A> Lens<A, ResortDetail>.avalanche: Lens<A, AvalancheConditions> get() = compose(ResortDetailZoom.avalanche)

val ResortDetailZoom.lastUpdate: Lens<ResortDetail, Date> get() = lens({ it.lastUpdate }, { a, b -> a.copy(lastUpdate = b) })
val <A> Lens<A, ResortDetail>.lastUpdate: Lens<A, Date> get() = compose(ResortDetailZoom.lastUpdate)

val ResortDetailZoom.weatherForecast: Lens<ResortDetail, List<WeatherForecast>> get() = lens({ it.weatherForecast }, { a, b -> a.copy(weatherForecast = b) })
val <A> Lens<A, ResortDetail>.weatherForecast: Lens<A, List<WeatherForecast>> get() = compose(ResortDetailZoom.weatherForecast)

/**
 * products is typed List<Event>, the same as events, so the compiler cannot catch a mix-up between
 * these two lenses.
 */
val ResortDetailZoom.products: Lens<ResortDetail, List<Event>> get() = lens({ it.products }, { a, b -> a.copy(products = b) })
val <A> Lens<A, ResortDetail>.products: Lens<A, List<Event>> get() = compose(ResortDetailZoom.products)

/**
 * Composing an Optional with a Lens yields an Optional, since the outer focus may be absent. These
 * mirror the Lens extensions field for field.
 */
val <A> Optional<A, ResortDetail>.resort: Optional<A, Resort> get() = compose(ResortDetailZoom.resort)
val <A> Optional<A, ResortDetail>.resortStats: Optional<A, ResortStats> get() = compose(ResortDetailZoom.resortStats)
val <A> Optional<A, ResortDetail>.cams: Optional<A, List<LiveCam>> get() = compose(ResortDetailZoom.cams)
val <A> Optional<A, ResortDetail>.establishments: Optional<A, List<Establishment>> get() = compose(ResortDetailZoom.establishments)
val <A> Optional<A, ResortDetail>.events: Optional<A, List<Event>> get() = compose(ResortDetailZoom.events)
val <A> Optional<A, ResortDetail>.accommodations: Optional<A, List<Accommodation>> get() = compose(ResortDetailZoom.accommodations)
val <A> Optional<A, ResortDetail>.avalanche: Optional<A, AvalancheConditions> get() = compose(ResortDetailZoom.avalanche)
val <A> Optional<A, ResortDetail>.lastUpdate: Optional<A, Date> get() = compose(ResortDetailZoom.lastUpdate)
val <A> Optional<A, ResortDetail>.weatherForecast: Optional<A, List<WeatherForecast>> get() = compose(ResortDetailZoom.weatherForecast)
val <A> Optional<A, ResortDetail>.products: Optional<A, List<Event>> get() = compose(ResortDetailZoom.products)
