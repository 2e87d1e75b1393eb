/*
 * Composable destination that parses an Establishment from the detail route's first navigation
 * argument and shows EstablishmentDetailScreen for it.
 */
package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.core.gson
import app.models.Establishment
import app.ui.Screen
import app.ui.establishments.EstablishmentDetailScreen

internal class MyAppEstablishmentRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // Despite the variable name, the argument must hold the whole establishment as a JSON
        // string, because it is parsed into an object below.
        val encodedEstablishmentId =
            backStackEntry.arguments?.getString(
                Screen.EstablishmentDetailScreen.navArguments.first().name,
            )
        // The !! throws when Gson returns null, for example when the argument is absent and the
        // input string is null.
        val establishment =
            gson.fromJson(encodedEstablishmentId, Establishment::class.java)!!
        EstablishmentDetailScreen(
            estb = establishment,
            navHostController = navController,
        )
    }
}
