/*
 * Shows a view-based resort detail layout inside Compose, starts the resort load once and logs one
 * page view after the detail arrives. Two saveable flags keep the load and the analytics event to
 * one run each, across recompositions and configuration changes. The AndroidView factory inflates
 * the binding and passes it the activity and navController, and its update block does nothing.
 */
package app.ui.home.resort

import android.content.Context
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import app.S
import app.core.analytics.AppScreen
import app.core.analytics.logPageViewApp
import app.notNullFlow
import app.resortDetail
import app.resortTemp
import gr.contentOrNull
import sk.welriro.databinding.ActivityResortDetailBinding
import ui.home.loadTempResort

@Composable
fun ResortDetailScreen(navController: NavHostController) {
    val context = LocalContext.current
    // Saved with rememberSaveable, so a rotation does not start loadTempResort again.
    var hasLoaded by rememberSaveable { mutableStateOf(false) }

    if (!hasLoaded) {
        loadTempResort()
        hasLoaded = true
    }

    var hasSendedEvents by rememberSaveable { mutableStateOf(false) }

    // The initial value is null, so resortDetail stays null and nothing is logged until the flow
    // emits.
    val resortDetailState = S.resortTemp.resortDetail.notNullFlow.collectAsState(initial = null)
    val resortDetail = resortDetailState.value.contentOrNull

    // Log the page view only once, after the resort detail is available
    if (resortDetail != null && !hasSendedEvents) {
        logPageViewApp(context = context, screen = AppScreen.DetailResortScreen(name = resortDetail.resort.resortName))
        hasSendedEvents = true
    }

    // The factory casts the composition's context to ComponentActivity, so hosting this screen in
    // any other context throws ClassCastException.
    AndroidView(
        factory = { context: Context ->
            val views = ActivityResortDetailBinding.inflate(LayoutInflater.from(context))

            views.show(activity = context as ComponentActivity, navController = navController)
            views.root
        },
        update = { binding ->
        }
    )
}
