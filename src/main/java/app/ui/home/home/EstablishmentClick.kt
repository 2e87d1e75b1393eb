/*
 * Navigation handler that opens the detail screen for the tapped establishment; it holds no state
 * besides the navigation controller.
 */
package app.ui.home.home

import androidx.navigation.NavHostController
import app.models.Establishment
import app.ui.Screen

class EstablishmentClick(
    private val navController: NavHostController
) : (Establishment) -> Unit {
    override fun invoke(establishment: Establishment){
        navController.navigate(Screen.EstablishmentDetailScreen.createRoute(establishment))
    }
}
