/*
 * Shows the resort detail screen for this destination. It takes no back-stack arguments and passes
 * only the controller as a positional argument.
 */
package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.ui.home.resort.ResortDetailScreen

class ResortDetailRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        ResortDetailScreen(
            navController
        )
    }
}
