/*
 * A value type that pairs a map coordinate with a float orientation.
 */
package app.ui.home.map

import com.google.android.gms.maps.model.LatLng

data class DirectionMarker(
    val position: LatLng,
    val orientation: Float
)
