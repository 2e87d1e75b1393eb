/*
 * Opens the tapped hotlink's url in the in-app web view screen via the navigation controller.
 */
package app.ui.home.home

import androidx.navigation.NavHostController
import app.models.Hotlinks
import app.ui.Screen

class WebLinkClick(
    private val navController: NavHostController
) : (Hotlinks) -> Unit {
    override fun invoke(link: Hotlinks){
        navController.navigate(Screen.WebViewScreen.createRoute(link.url))
    }
}
