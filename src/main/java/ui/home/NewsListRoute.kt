/*
 * Shows the news list and wires item selection to NewsEventHandler, so choosing an item opens its
 * detail destination.
 */
package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.ui.news.NewsListScreen

class NewsListRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A new handler is made on every recomposition. It holds only the controller, so every
        // instance behaves alike.
        val newsEventHandler = NewsEventHandler(navController)
        NewsListScreen(navigateToDetail = newsEventHandler)
    }
}
