/*
 * Composable destination that shows ProfileScreen with the shared navigation controller. The
 * back-stack entry is ignored, so no route arguments are read here.
 */
package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.ui.home.profile.ProfileScreen

internal class MyAppProfileRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        ProfileScreen(navController = navController)
    }
}
