/*
 * Decodes a NewsEvent from the JSON in the first argument of the news-detail destination and shows
 * it on the detail screen.
 */
package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.core.gson
import app.models.NewsItem
import app.ui.Screen
import app.ui.news.NewsDetailScreen

class NewsDetailRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A null result from fromJson makes the !! throw.
        val newsEvent = gson.fromJson(
            backStackEntry.arguments?.getString(
                Screen.NewsDetailScreen.navArguments.first().name
            ),
            NewsItem.NewsEvent::class.java
        )!!

        // Button clicks pass a string to WebViewUrlHandler, which pushes the web-view route on
        // this same controller.
        NewsDetailScreen(
            newsEvent = newsEvent,
            onButtonClickListener = WebViewUrlHandler(navController)
        )
    }
}
