/*
 * Shows the shop screen, handing it only the nav controller; nothing is read from the back-stack
 * entry or the animation scope.
 */
package ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ui.home.shop.ShopScreen

class ShopDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        ShopScreen(navController)
    }
}
