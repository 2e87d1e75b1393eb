/*
 * Opens the accommodation detail screen, always building its route with the ski resort type.
 */
package app.ui.events

import androidx.navigation.NavController
import app.models.Accommodation
import app.models.ResortType
import app.ui.Screen

suspend fun navigateToAccommodation(navController: NavController, accommodation: Accommodation) {
    navController.navigate(Screen.AccommodationDetailScreen.createRoute(accommodation, ResortType.SkiResort))
}
