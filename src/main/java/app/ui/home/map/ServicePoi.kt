/*
 * Defines the map points for services, which draw themselves only as cluster items. The draw
 * method hands the point to the clusterer through toCluster and returns the undo function that
 * call produces.
 */
package app.ui.home.map

import androidx.activity.ComponentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager

sealed class ServicePoi : Poi() {
    abstract val address: String
    abstract val closesAt: String
    abstract val opensAt: String
    abstract val city: String
    abstract val latLng: LatLng
    abstract val name: String
    abstract val phone: String
    abstract val web: String
    abstract val information: String

    override fun draw(map: GoogleMap, activity: ComponentActivity, clusterer: ClusterManager<Poi>): () -> Unit =
        toCluster(clusterer)

    /**
     * The clusterer places this point at the stored latLng.
     */
    override fun getPosition(): LatLng = latLng
}
