/*
 * Shows the about-app screen as a navigation destination. It receives the animation scope and the
 * back-stack entry but forwards only the navigation controller.
 */
package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.ui.other.AboutAppScreen

class AboutAppRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        AboutAppScreen(navController = navController)
    }
}
