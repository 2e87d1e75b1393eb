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

    override fun onBeforeClusterItemRendered(poi: Poi, options: MarkerOptions) {
        // This is a when expression with no else, so any new Poi subtype must get a branch here or
        // the code will not compile.
        val markerOptions = when (poi) {
            is RentalPoi -> poi.marker(options, activity, R.drawable.ic_map_ski_rental)
            is SchoolPoi -> poi.marker(options, activity, R.drawable.ic_map_ski_school)
            is ShopPoi -> poi.marker(options, activity, R.drawable.ic_map_shop)
            is InfoPoi -> poi.marker(options, activity, R.drawable.ic_map_info)
            is PatrolPoi -> poi.marker(options, activity, R.drawable.ic_map_ski_patrol)
            is LiftPoi -> poi.marker(options, activity)
            is SlopePoi -> poi.marker(options, activity)
            is FreeRidePoi -> poi.marker(options, activity)
            is SkialpPoi -> poi.marker(options, activity)
            is WebCamPoi -> poi.marker(options, activity, R.drawable.ic_map_webcam)
            is AccommodationPoi -> poi.marker(options, activity, R.drawable.ic_map_hotel)
            is RestaurantPoi -> poi.marker(options, activity, R.drawable.ic_map_restaurant)
            is Highlight -> options
        }
        // The adjusted options must go to super so the library builds the marker from them.
        super.onBeforeClusterItemRendered(poi, markerOptions)
    }
}
