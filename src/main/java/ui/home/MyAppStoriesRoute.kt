package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import ui.stories.WelriroStoriesScreen

internal class MyAppStoriesRoute(
    private val navController: NavHostController,
) {
    /**
     * The back-stack entry is unused; WelriroStoriesScreen receives only the nav controller here.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        WelriroStoriesScreen(navController = navController)
    }
}
