/*
 * Rebuilds an Event from the JSON string stored under the first navigation argument of the event
 * destination, then shows it on the event screen with the controller.
 */
package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.core.gson
import app.models.Event
import app.ui.Screen
import app.ui.events.EventScreen

class EventRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // If fromJson returns null, the !! throws, so this destination must be reached with an
        // event argument present.
        val event = gson.fromJson(
            backStackEntry.arguments?.getString(
                Screen.EventScreen.navArguments.first().name
            ),
            Event::class.java
        )!!

        EventScreen(
            event,
            navController
        )
    }
}
