/*
 * Draws a slope as a clickable polyline, its direction markers and a cluster item, then returns
 * one function that removes all three. The id, open state and position are all read from the
 * wrapped slope.
 */
package app.ui.home.map

import androidx.activity.ComponentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager

data class SkialpPoi(
    val slope: Slope
) : Poi() {

    override val id = slope.id
    override val isOpen = slope.isOpen

    /**
     * Clusters place this point at the slope path's marker.
     */
    override fun getPosition(): LatLng = slope.path.marker

    override fun draw(map: GoogleMap, activity: ComponentActivity, clusterer: ClusterManager<Poi>): () -> Unit {

        // Only the remove reference is kept, so the polyline can be reached afterwards just
        // through the returned function.
        val removeSlopePolyline = map.clickablePolyline(this, slope.polyline())::remove
        val createdDirectionMarkers = slope.directionMarkers(map, activity)
        val createdClusterItem = toCluster(clusterer)

        // Undoes everything drawn for this slope
        return {
            removeSlopePolyline()
            createdDirectionMarkers.forEach { it.remove() }
            createdClusterItem()
        }
    }
}
