/*
 * Shows an accommodation's details by logging a page view once and embedding a view-binding
 * layout, whose map view is destroyed on release.
 */
package app.ui.accommodations

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import app.core.analytics.AppScreen
import app.core.analytics.logPageViewApp
import app.models.Accommodation
import app.models.ResortType
import sk.welriro.databinding.ActivityAccommodationDetailBinding

@Composable
fun AccommodationDetailScreen(
    navController: NavHostController,
    accommodation: Accommodation,
    resortType: ResortType
) {
    val context = LocalContext.current

    // Keyed on Unit, so the page view is logged once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        logPageViewApp(context, AppScreen.DetailHotelScreen(accommodation.name))
    }

    // The factory runs once and update is empty, so later parameter changes never reach the built
    // view.
    AndroidView(factory = { factoryContext ->
        val binding: ActivityAccommodationDetailBinding = ActivityAccommodationDetailBinding.inflate(LayoutInflater.from(factoryContext))
        binding.show(factoryContext as ComponentActivity, accommodation, navController, resortType)
        binding.root
    }, update = {}, onRelease = { ActivityAccommodationDetailBinding.bind(it).mapView.onDestroy() })
}
