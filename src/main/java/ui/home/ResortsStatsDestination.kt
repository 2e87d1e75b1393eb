/*
 * Opens the resort statistics screen with a show-detail flag read from the first nav argument
 * declared for ResortsStatsScreen.
 */
package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.Screen
import app.ui.home.resort.ResortStatsScreen
import kotlin.collections.first

class ResortsStatsDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // A missing key yields false from getBoolean, and a null arguments bundle falls through to
        // the elvis default, so both cases pass false.
        val showDetail = it.arguments?.getBoolean(
            Screen.ResortsStatsScreen.navArguments.first().name,
        ) ?: false
        ResortStatsScreen(navController, showDetail)
    }
}
