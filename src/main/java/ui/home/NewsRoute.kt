/*
 * Shows the news screen as a navigation destination. The scope and back-stack entry are unused,
 * and the controller is passed through.
 */
package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.ui.news.NewsScreen

class NewsRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        NewsScreen(navController = navController)
    }
}
