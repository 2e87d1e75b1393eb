/*
 * Rebuilds an accommodation and its resort type from the back-stack entry's string arguments and
 * shows the accommodation detail screen with them.
 */
package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.core.gson
import app.models.Accommodation
import app.models.ResortType
import app.ui.Screen
import app.ui.accommodations.AccommodationDetailScreen
import kotlin.collections.first
import kotlin.collections.last

class AccommodationDetailDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // Arguments are looked up by position in the screen's navArguments: the first holds the
        // accommodation JSON and the last holds the resort type name.
        val accommodationJson = it.arguments?.getString(
            Screen.AccommodationDetailScreen.navArguments.first().name,
        )
        val accommodation = gson.fromJson(accommodationJson, Accommodation::class.java)
        val resortTypeName = it.arguments?.getString(
            Screen.AccommodationDetailScreen.navArguments.last().name,
        )
        // An absent name becomes ResortType.Other, and a name that matches no constant makes
        // valueOf throw.
        val resortType = resortTypeName?.let(ResortType::valueOf) ?: ResortType.Other
        AccommodationDetailScreen(navController, accommodation!!, resortType)
    }
}
