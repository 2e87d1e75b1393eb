/*
 * Click handler for one benefit item that opens either that benefit's detail screen or a screen
 * listing all benefits.
 */
package app.ui.home.home

import android.view.View
import androidx.navigation.NavController
import app.models.Benefit
import app.ui.Screen

class BenefitClick(
    private val benefit: Benefit,
    private val navController: NavController,
    private val benefits: List<Benefit>
) : (View) -> Unit {
    override fun invoke(view: View) {
        // An id of -1 goes to the list screen with every benefit instead of a single detail.
        if (benefit.id == -1) {
            // The list is copied into an ArrayList for the route.
            val args = ArrayList(benefits)
            navController.navigate(Screen.BenefitListScreen.createRoute(args))
        } else {
            navController.navigate(Screen.BenefitScreen.createRoute(benefit))
        }
    }
}
