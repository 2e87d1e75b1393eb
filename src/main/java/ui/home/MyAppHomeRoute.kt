/*
 * Composable destination that reads the home route's first navigation argument as a string and
 * passes it to HomeScreen as scrollItemType.
 */
package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.ui.Screen
import app.ui.home.dashboard.HomeScreen

internal class MyAppHomeRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // A missing bundle or missing key becomes an empty string, so HomeScreen never receives
        // null.
        val selectedDate =
            backStackEntry.arguments
                ?.getString(Screen.HomeScreen.navArguments.first().name)
                .orEmpty()
        HomeScreen(navController = navController, scrollItemType = selectedDate)
    }
}
