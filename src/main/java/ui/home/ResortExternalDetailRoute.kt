/*
 * Shows the external resort detail screen as a navigation destination. The animation scope and
 * back-stack entry are ignored, and only the controller is forwarded.
 */
package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.ui.home.resort.ResortExternalDetailScreen

class ResortExternalDetailRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        ResortExternalDetailScreen(navController = navController)
    }
}
