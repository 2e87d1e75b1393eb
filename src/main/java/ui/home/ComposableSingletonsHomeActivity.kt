/*
 * Holds composable lambdas as single shared instances for the home screen.
 */
package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavBackStackEntry
import app.core.gson
import app.models.Benefit
import app.ui.Screen
import app.ui.benefits.BenefitScreen
import sk.welriro.R

object ComposableSingletonsHomeActivityKt {
  /**
   * Takes the first declared argument of Screen.BenefitScreen, parses it with Gson into a Benefit,
   * and renders it; if arguments or the string are null, fromJson yields null and the !! throws.
   */
  val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { backStackEntry ->
            val item = gson.fromJson(backStackEntry.arguments?.getString(Screen.BenefitScreen.navArguments.first().name), Benefit::class.java)
            BenefitScreen(item!!)
      }


  /**
   * With a null contentDescription, the bell has no spoken label.
   */
  @JvmField val lambda2: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_notif_bell), contentDescription = null, modifier = Modifier)
  }
}
