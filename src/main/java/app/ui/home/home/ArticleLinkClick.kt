/*
 * Opens the tapped article's link in the in-app web view screen through the navigation controller.
 */
package app.ui.home.home

import androidx.navigation.NavHostController
import app.models.ArticlesItem
import app.ui.Screen

class ArticleLinkClick(
    private val navController: NavHostController
) : (ArticlesItem) -> Unit {
    override fun invoke(article: ArticlesItem){
        navController.navigate(Screen.WebViewScreen.createRoute(article.link))
    }
}
