package app.ui.home.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterItem

/**
 * Conversion factor: kilometres covered by one degree of latitude.
 */
private const val LATITUDE_DISTANCE = 111.0 // km
/**
 * Fixed kilometres per degree of longitude, not adjusted for the latitude of the items.
 */
private const val LONGITUDE_DISTANCE = 85.0 // km

/**
 * Returns the squared minimum bounds based on the given [list] of cluster items and an optional
 * [distance] in km.
 */
private fun bounds(list: List<MapElement>, distance: Double = .0): LatLngBounds {
    // Elements that are not cluster items are ignored; if none remain, minOf throws
    // NoSuchElementException.
    val items = list.mapNotNull { it as? ClusterItem }
    // With the default distance of 0 the box fits the items exactly, with no margin.
    return LatLngBounds(
        LatLng(
            items.minOf { it.position.latitude }.withDistanceLatitude(-distance),
            items.minOf { it.position.longitude }.withDistanceLongitude(-distance)
        ),
        LatLng(
            items.maxOf { it.position.latitude }.withDistanceLatitude(distance),
            items.maxOf { it.position.longitude }.withDistanceLongitude(distance)
        )
    )
}

/**
 * Returns the squared minimum bounds based on the given cluster item containing a [position] and
 * an optional [distance] in km.
 */
private fun bounds(item: ClusterItem, distance: Double = .5): LatLngBounds {
    // The default 0.5 km on each side gives a box about 1 km across, e.g. latitude ±0.0045
    // degrees.
    return LatLngBounds(
        LatLng(
            item.position.latitude.withDistanceLatitude(-distance),
            item.position.longitude.withDistanceLongitude(-distance)
        ),
        LatLng(
            item.position.latitude.withDistanceLatitude(distance),
            item.position.longitude.withDistanceLongitude(distance)
        )
    )
}

/**
 * Adds or removes a [distance] in km relative to the [latitude] of the zone.
 */
private fun Double.withDistanceLatitude(distance: Double): Double =
    calculateDistanceCords(this, distance, LATITUDE_DISTANCE)

/**
 * Adds or removes a [distance] in km relative to the [longitude] of the zone.
 */
private fun Double.withDistanceLongitude(distance: Double): Double =
    calculateDistanceCords(this, distance, LONGITUDE_DISTANCE)

/**
 * Adds the relative [distance] in km to one of the cordinates [by] the zone.
 */
private fun calculateDistanceCords(by: Double, distance: Double, coord: Double): Double =
    if (distance != 0.0) (by * coord + distance) / coord else by
