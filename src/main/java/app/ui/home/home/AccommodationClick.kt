/*
 * Navigation handler that opens the accommodation detail screen for a tapped accommodation,
 * passing along the resort type read from the shared dashboard state.
 */
package app.ui.home.home

import androidx.navigation.NavHostController
import app.models.Accommodation
import app.models.ResortType
import app.ui.Screen

internal class AccommodationClick(
    private val navController: NavHostController,
    private val feedState: DashboardState
) : (Accommodation) -> Unit {
    override fun invoke(accommodation: Accommodation){
        // Falls back to SkiResort when either resort level in the state is null.
        val type = feedState.resort?.resort?.type ?: ResortType.SkiResort
        navController.navigate(
            Screen.AccommodationDetailScreen.createRoute(
                accommodation = accommodation,
                type = type
            )
        )
    }
}
