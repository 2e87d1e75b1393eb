/*
 * Wraps another point so its path can be drawn with emphasis, copying that point's id, position
 * and open state. Drawing removes nothing else: the returned callback removes only the highlight
 * shape.
 */
package app.ui.home.map

import androidx.activity.ComponentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager

data class Highlight(val poi: Poi) : Poi() {
    override val id = poi.id
    override fun getPosition(): LatLng = poi.position
    override val isOpen = poi.isOpen

    override fun draw(
        map: GoogleMap,
        activity: ComponentActivity,
        clusterer: ClusterManager<Poi>
    ): () -> Unit {
        // Lift highlights use zIndex -10, which puts them below shapes with a higher zIndex. Slope
        // and free-ride highlights use 1000, which puts them above. Any other point type draws
        // nothing and gets a callback that does nothing.
        return when (poi) {
            is LiftPoi -> highlight(
                path = poi.path,
                map = map
            ).apply { zIndex = -10f }::remove

            is SlopePoi -> highlight(
                path = poi.slope.path,
                map = map
            ).apply { zIndex = 1000f }::remove

            is FreeRidePoi -> highlight(
                path = poi.slope.path,
                map = map
            ).apply { zIndex = 1000f }::remove

            else -> {
                {}
            }
        }
    }
}
