/*
 * Models a lift as a map point that carries its route, hours, wait and capacity data, and draws
 * itself both as a clickable polyline and as a cluster item. Its marker position comes from
 * path.marker, and draw returns one function that removes both.
 */
package app.ui.home.map

import androidx.activity.ComponentActivity

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager

data class LiftPoi(
    override val id: Int,
    val name: String,
    val type: Int,
    val path: Path,
    override val isOpen: Boolean,
    val openHours: String,
    val lastRide: String,
    val waiting: String,
    val information: String,
    val length: Length,
    val vertical: Vertical,
    val elevation: Pair<Elevation, Elevation>,
    val capacity: Capacity
) : Poi() {
    /**
     * The clusterer places this item at path.marker, not at any other point of the route.
     */
    override fun getPosition(): LatLng = path.marker
    override val poiType get() = type

    override fun draw(
        map: GoogleMap,
        activity: ComponentActivity,
        clusterer: ClusterManager<Poi>
    ): () -> Unit {
        // The bound reference captures this polyline now, so the remover later acts on that same
        // object.
        val remove1 = map.clickablePolyline(this, polyline(activity))::remove
        val remove2 = toCluster(clusterer)
        // Removes both the polyline and the cluster item from the map.
        return {
            remove1()
            remove2()
        }
    }
}
