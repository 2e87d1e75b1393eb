/*
 * Holds one restaurant's details and puts it on the map through a ClusterManager. Only id and
 * isOpen override Poi; the other fields belong to this class alone.
 */
package app.ui.home.map

import androidx.activity.ComponentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager

data class RestaurantPoi(

    override val id: Int,
    val name: String,
    val information: String,
    val cuisines: List<String>,
    override val isOpen: Boolean,
    val opensAt: String,
    val closesAt: String,
    val address: String,
    val city: String,
    val phone: String,
    val web: String,
    val photosMedium: List<String>,
    val photosFull: List<String>,
    val latLng: LatLng

) : Poi() {

    /**
     * ClusterManager requires its items to be ClusterItems, so this position is where the
     * clusterer places the restaurant.
     */
    override fun getPosition(): LatLng = latLng

    /**
     * The map and activity are not used: the clusterer is passed to toCluster.
     */
    override fun draw(
        map: GoogleMap,
        activity: ComponentActivity,
        clusterer: ClusterManager<Poi>
    ) = toCluster(clusterer)
}
