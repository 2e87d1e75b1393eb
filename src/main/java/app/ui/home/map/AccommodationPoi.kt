/*
 * A point of interest for an accommodation, holding its contact details, photos and coordinates,
 * which it hands to the clusterer instead of drawing on the map itself.
 */
package app.ui.home.map

import androidx.activity.ComponentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager

data class AccommodationPoi(
    override val id: Int,
    val name: String,
    val amenities: List<String>,
    val address: String,
    val city: String,
    val information: String,
    val photosMedium: List<String>,
    val photosFull: List<String>,
    val phone: String,
    val web: String,
    val latLng: LatLng,
    override val isOpen: Boolean = true
) : Poi() {

    /**
     * The cluster library reads this as the item's map position.
     */
    override fun getPosition(): LatLng = latLng
    /**
     * The map and activity are not used here; the result of toCluster is returned as is.
     */
    override fun draw(map: GoogleMap, activity: ComponentActivity, clusterer: ClusterManager<Poi>): () -> Unit {
        return toCluster(clusterer)
    }
}
