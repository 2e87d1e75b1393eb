package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.ui.Screen
import app.ui.poi_list.LiftsSlopesScreen

internal class MyAppLiftsSlopesRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // Uses LiftsSlopesScreen's first declared argument; a missing bundle or a missing key both
        // yield false for isTempResort.
        val openOnSlopes =
            backStackEntry.arguments?.getBoolean(
                Screen.LiftsSlopesScreen.navArguments.first().name,
            ) ?: false
        LiftsSlopesScreen(
            navController = navController,
            isTempResort = openOnSlopes,
        )
    }
}
