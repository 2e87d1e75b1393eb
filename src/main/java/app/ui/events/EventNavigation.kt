/*
 * Logs a page view for an event's detail screen, then navigates to that event.
 */
package app.ui.events

import android.content.Context
import androidx.navigation.NavController
import app.core.analytics.AppScreen
import app.core.analytics.logPageViewApp
import app.models.Event
import app.ui.Screen

suspend fun navigateToEvent(context: Context, event: Event, navController: NavController) {
    // The page view is logged before navigation and is keyed by the event name.
    logPageViewApp(context, AppScreen.DetailAdventureScreen(event.name))
    navController.navigate(Screen.EventScreen.createRoute(event))
}
