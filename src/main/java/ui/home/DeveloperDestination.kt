/*
 * Shows the developer screen, handing it only the nav controller; nothing is read from the
 * back-stack entry or the animation scope.
 */
package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.developer.DeveloperScreen

class DeveloperDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        DeveloperScreen(navController)
    }
}
