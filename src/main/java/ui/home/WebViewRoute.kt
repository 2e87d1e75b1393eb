/*
 * Reads the URL from the first argument of the web-view destination and shows it in the web-view
 * screen along with the controller.
 */
package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.ui.Screen
import app.ui.other.WebViewScreen

class WebViewRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The value starts empty and is replaced only when the argument exists. A missing argument
        // therefore reaches WebViewScreen as an empty string instead of throwing, as the
        // JSON-based routes do.
        var url = ""
        backStackEntry.arguments?.getString(Screen.WebViewScreen.navArguments.first().name)
            ?.let {
                url = it
            }
        WebViewScreen(
            navController = navController,
            url = url
        )
    }
}
