/*
 * Wraps a slope as a free-ride map point whose id, position and open state come from that slope.
 * Drawing adds a clickable filled polygon over the slope's path and hands the clusterer to
 * toCluster. It returns one callback that runs both removals.
 */
package app.ui.home.map

import androidx.activity.ComponentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.clustering.ClusterManager

data class FreeRidePoi(val slope: Slope) : Poi() {
    override val id = slope.id
    override fun getPosition(): LatLng = slope.path.marker
    override val isOpen = slope.isOpen

    override fun draw(
        map: GoogleMap,
        activity: ComponentActivity,
        clusterer: ClusterManager<Poi>
    ): () -> Unit {
        val polygon = map.addPolygon(
            PolygonOptions()
                .addAll(slope.path.points)
                .fillColor(slope.path.color)
                .strokeWidth(0f)
        ).also {
            it.isClickable = true
            // The tag lets a polygon click be traced back to this point's id and its FreeRidePoi
            // type.
            it.tag = SelectedPoi(id, FreeRidePoi::class.java)
        }
        val remove1 = polygon::remove
        val remove3 = toCluster(clusterer)
        return {
            remove1()
            remove3()
        }
    }
}
