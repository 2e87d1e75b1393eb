/*
 * Describes a webcam as a map point with image, name, altitude, weather and temperature strings at
 * a fixed position, open unless told otherwise. Drawing adds nothing but a cluster item.
 */
package app.ui.home.map

import androidx.activity.ComponentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager

data class WebCamPoi(
    override val id: Int,
    val image: String,
    val name: String,
    val altitude: String,
    val weatherIcon: String,
    val temperature: String,
    val latLng: LatLng,
    override val isOpen: Boolean = true,
) : Poi() {
    override fun getPosition(): LatLng = latLng

    override fun draw(
        map: GoogleMap,
        activity: ComponentActivity,
        clusterer: ClusterManager<Poi>
    ): () -> Unit {
        // The removal callback is exactly what toCluster returns, since nothing else is drawn.
        return toCluster(clusterer)
    }
}
