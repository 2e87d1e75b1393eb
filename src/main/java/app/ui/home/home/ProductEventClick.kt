/*
 * Handles a tap on a product event: it logs a page view for the product detail screen under the
 * event's name, then navigates to the event screen.
 */
package app.ui.home.home

import androidx.navigation.NavHostController
import app.core.analytics.AppScreen
import app.core.analytics.logPageViewApp
import app.models.Event
import app.ui.Screen
import gr.miratra.getContext
import sk.welriro.databinding.LayoutHomeContentBinding

class ProductEventClick(
    private val binding: LayoutHomeContentBinding,
    private val navController: NavHostController
) : (Event) -> Unit {
    override fun invoke(event: Event) {
        // Only this analytics screen differs from the adventure event handler.
        logPageViewApp(binding.getContext(), AppScreen.DetailProductScreen(event.name))
        navController.navigate(Screen.EventScreen.createRoute(event))
    }
}
