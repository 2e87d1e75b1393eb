/*
 * Decodes a JSON list of benefits passed as the first route argument and shows the benefit list
 * screen with it.
 */
package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.core.gson
import app.models.Benefit
import app.ui.Screen
import app.ui.benefits.BenefitListScreen
import java.util.ArrayList
import kotlin.collections.first

class BenefitListDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        val benefitsJson = it.arguments?.getString(
            Screen.BenefitListScreen.navArguments.first().name,
        )
        // The TypeToken subclass keeps the ArrayList<Benefit> element type at runtime, so Gson
        // builds Benefit objects rather than generic maps; a null argument string yields a null
        // list.
        val benefits = gson.fromJson<ArrayList<Benefit>>(
            benefitsJson,
            BenefitListTypeToken().type,
        )
        BenefitListScreen(benefits, navController)
    }
}
