/*
 * Reads a boolean flag from the back-stack entry and opens the live cams screen with it, passing
 * the nav controller along.
 */
package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.Screen
import app.ui.cams.LiveCamsScreen
import kotlin.collections.first

class LiveCamsDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // The flag is the first declared nav argument; Bundle.getBoolean gives false for a missing
        // key, and the elvis covers a null arguments bundle.
        val showDetail = it.arguments?.getBoolean(
            Screen.LiveCamsScreen.navArguments.first().name,
        ) ?: false
        LiveCamsScreen(
            navController,
            showDetail,
        )
    }
}
