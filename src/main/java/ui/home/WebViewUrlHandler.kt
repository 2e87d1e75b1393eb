/*
 * Acts as a (String) -> Unit callback that pushes the web-view route built from the given URL.
 */
package ui.home

import androidx.navigation.NavHostController

import app.ui.Screen

class WebViewUrlHandler(
    private val navController: NavHostController
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        navController.navigate(Screen.WebViewScreen.createRoute(url))
    }
}
