/*
 * Handles a tap on an adventure event: it first logs a page view for the adventure detail screen,
 * then navigates to that event's screen.
 */
package app.ui.home.home

import androidx.navigation.NavHostController
import app.core.analytics.AppScreen
import app.core.analytics.logPageViewApp
import app.models.Event
import app.ui.Screen
import gr.miratra.getContext
import sk.welriro.databinding.LayoutHomeContentBinding

class AdventureEventClick(
    private val binding: LayoutHomeContentBinding,
    private val navController: NavHostController
) : (Event) -> Unit {
    override fun invoke(event: Event){
        // The analytics screen is keyed by the event's name, not its id.
        logPageViewApp(binding.getContext(), AppScreen.DetailAdventureScreen(event.name))
        navController.navigate(Screen.EventScreen.createRoute(event))
    }
}
