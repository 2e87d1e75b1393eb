/*
 * Presents a slope as a map point of interest, taking its id, open state and marker position from
 * the slope. Drawing adds a clickable polyline, direction markers and a cluster item.
 */
package app.ui.home.map

import androidx.activity.ComponentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager

data class SlopePoi(val slope: Slope) : Poi() {
    override val id = slope.id
    override fun getPosition(): LatLng = slope.path.marker
    override val isOpen = slope.isOpen

    override fun draw(
        map: GoogleMap,
        activity: ComponentActivity,
        clusterer: ClusterManager<Poi>,
    ): () -> Unit {
        val remove1 = map.clickablePolyline(this, slope.polyline())::remove
        val markers = slope.directionMarkers(map, activity)

        val clusterRemove = toCluster(clusterer)

        // One callback undoes all three drawn parts: polyline, every marker, then the cluster
        // entry.
        return {
            remove1()
            markers.forEach { it.remove() }
            clusterRemove()
        }
    }
}
