/*
 * Shows the map screen as a navigation destination. The animation scope and back-stack entry are
 * ignored, and only the controller is handed on.
 */
package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.ui.map.MapScreen

class MapRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        MapScreen(navController = navController)
    }
}
