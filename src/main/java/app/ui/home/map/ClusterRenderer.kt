/*
 * Sets each point's marker options by type before the default cluster renderer draws it.
 */
package app.ui.home.map

import androidx.activity.ComponentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import sk.welriro.R

class ClusterRenderer(
    private val activity: ComponentActivity,
    googleMap: GoogleMap,
    clusterManager: ClusterManager<Poi>
) : DefaultClusterRenderer<Poi>(activity, googleMap, clusterManager) {

    /**
     * Runs before the library renders each single item, so the options must be final when super is
     * called.
     */
    override fun onBeforeClusterItemRendered(poi: Poi, options: MarkerOptions) {
        // With no else branch, this when compiles only while it covers every Poi subtype, so a new
        // subtype needs a branch here. Lift, slope, free ride and skialp points get no icon
        // argument, and a Highlight keeps the options unchanged.
        val markerOptions = when (poi) {
            is RentalPoi -> marker(poi, options, activity, R.drawable.ic_map_ski_rental)
            is SchoolPoi -> marker(poi, options, activity, R.drawable.ic_map_ski_school)
            is ShopPoi -> marker(poi, options, activity, R.drawable.ic_map_shop)
            is InfoPoi -> marker(poi, options, activity, R.drawable.ic_map_info)
            is PatrolPoi -> marker(poi, options, activity, R.drawable.ic_map_ski_patrol)
            is LiftPoi -> marker(poi, options, activity)
            is SlopePoi -> marker(poi, options, activity)
            is FreeRidePoi -> marker(poi, options, activity)
            is SkialpPoi -> marker(poi, options, activity)
            is WebCamPoi -> marker(poi, options, activity, R.drawable.ic_map_webcam)
            is AccommodationPoi -> marker(poi, options, activity, R.drawable.ic_map_hotel)
            is RestaurantPoi -> marker(poi, options, activity, R.drawable.ic_map_restaurant)
            is Highlight -> options
        }
        // The adjusted options are handed back to the default renderer, which finishes rendering
        // the marker.
        super.onBeforeClusterItemRendered(poi, markerOptions)
    }
}
