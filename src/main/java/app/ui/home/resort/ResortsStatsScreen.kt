/*
 * Compose screen that logs a page view once, shows a view-binding layout set up through show, and
 * sends a map load message for the resort only once per saved screen state.
 */
package app.ui.home.resort

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import app.Msg
import app.core.analytics.AppScreen
import app.core.analytics.logPageViewApp
import app.send
import sk.welriro.databinding.ActivityResortStatsBinding

@Composable
fun ResortStatsScreen(navController: NavHostController, isTempResort: Boolean) {
    val context = LocalContext.current
    // Keyed on Unit, so the page view is logged once each time the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        logPageViewApp(context, AppScreen.CurrentConditionScreen)
    }
    AndroidView(
        factory = {
            ActivityResortStatsBinding.inflate(LayoutInflater.from(it)).apply {
                // The factory context must be a ComponentActivity, because it is cast to one here
                // before being passed to show.
                show(isTempResort, navController, it as ComponentActivity)
            }.root
        },
        update = {

        }
    )

    // Kept by rememberSaveable, so the load is not repeated after recreation; when the flag turns
    // true the effect runs again but sends nothing.
    val hasLoadedMapResort = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(hasLoadedMapResort.value) {
        if (!hasLoadedMapResort.value) {
            send(Msg.MapMsg.Load(isTempResort))
            hasLoadedMapResort.value = true
        }
    }
}
