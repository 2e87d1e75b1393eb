/*
 * Same back action as MyAppPopBack2: each call pops one back-stack entry.
 */
package ui.home

import androidx.navigation.NavHostController

internal class MyAppPopBack3(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
