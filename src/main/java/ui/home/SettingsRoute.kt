/*
 * Shows the settings screen as a navigation destination and forwards only the navigation
 * controller. The animation scope and back-stack entry go unused.
 */
package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.ui.home.profile.SettingsScreen

class SettingsRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        SettingsScreen(navController = navController)
    }
}
