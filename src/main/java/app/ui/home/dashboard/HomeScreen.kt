/*
 * Embeds the view-based dashboard in Compose, logging a page view once on entering composition and
 * inflating the dashboard binding with the activity, navigation controller and scroll item type.
 */
package app.ui.home.dashboard

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import app.core.analytics.AppScreen
import app.core.analytics.logPageViewApp
import sk.welriro.databinding.ContentDashboardBinding

@Composable
fun HomeScreen(navController: NavHostController, scrollItemType: String = "") {
    val context = LocalContext.current

    LaunchedEffect(key1 = Unit) {
        logPageViewApp(context, AppScreen.HomeScreen)
    }

    AndroidView(
        factory = {
            ContentDashboardBinding.inflate(LayoutInflater.from(it)).apply {
                // The cast throws ClassCastException unless the factory context is a
                // ComponentActivity.
                dashboard(it as ComponentActivity, navController, scrollItemType)
            }.root
        },

        update = { }
    )
}
