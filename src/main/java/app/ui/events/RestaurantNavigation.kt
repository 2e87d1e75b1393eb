/*
 * Navigates to the establishment detail route built from the given restaurant.
 */
package app.ui.events

import androidx.navigation.NavController
import app.models.Establishment
import app.ui.Screen

suspend fun navigateToRestaurant(navController: NavController, restaurant: Establishment) {
    navController.navigate(Screen.EstablishmentDetailScreen.createRoute(restaurant))
}
