/*
 * Renders the news destination from NewsViewModel's newsResult: a page view is logged once, then a
 * centred column on the brand background holds either the empty screen or the news list, whose
 * taps open the detail route built from the tapped event.
 */
package app.ui.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.core.analytics.AppScreen
import app.core.analytics.logPageViewApp
import app.ui.Screen
import sk.welriro.R

/**
 * The news destination: like NewsListScreen, but it offers the push notification settings banner
 * and opens an event's detail through the nav controller.
 */
@Composable
fun NewsScreen(navController: NavHostController) {
    // viewModel() returns the instance kept by the current ViewModelStoreOwner, so the news load
    // sent from its init runs once per owner, not on each recomposition.
    val viewModel: NewsViewModel = viewModel()

    // While newsResult is null, before news content arrives, neither branch below matches and the
    // column stays empty.
    val items = viewModel.newsResult.collectAsState().value
    val context = LocalContext.current
    // Keyed on Unit, so it runs once on entering composition.
    LaunchedEffect(Unit) {
        logPageViewApp(context, AppScreen.NotificationScreen)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.brand_primary_100)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (items == NewsResultsUi.Empty) {
            EmptyScreen()
        } else if (items is NewsResultsUi.News) {
            NewsItemsScreen(
                items = items.items,
                allowPushNotificationBanner = true,
                navigateToDetail = { newsEvent ->
                    navController.navigate(Screen.NewsDetailScreen.createRoute(newsEvent))
                },
            )
        }
    }
}
