/*
 * Acts as a (NewsEvent) -> Unit callback that navigates to the detail route built from the
 * selected news item.
 */
package ui.home

import androidx.navigation.NavHostController

import app.models.NewsItem
import app.ui.Screen

class NewsEventHandler(
    private val navController: NavHostController
) : Function1<NewsItem.NewsEvent, Unit> {
    override fun invoke(newsId: NewsItem.NewsEvent) {
        navController.navigate(Screen.NewsDetailScreen.createRoute(newsId))
    }
}
