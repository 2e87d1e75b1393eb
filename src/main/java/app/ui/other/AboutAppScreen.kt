/*
 * Hosts the about layout inside Compose, logging one page view on entry and inflating the binding
 * in the AndroidView factory, where show wires its clicks.
 */
package app.ui.other

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import app.core.analytics.AppScreen
import app.core.analytics.logPageViewApp
import sk.welriro.databinding.ActivityAboutBinding

@Composable
fun AboutAppScreen(
    navController: NavHostController,
) {
    val context = LocalContext.current
    // Keyed on Unit, so the page view is logged once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { logPageViewApp(context=context, screen= AppScreen.AboutAppScreen) }
    AndroidView(
        factory = { context ->
            ActivityAboutBinding.inflate(LayoutInflater.from(context))
                .apply {
                    // The cast requires the hosting context to be a ComponentActivity; any other
                    // context throws ClassCastException.
                    show(context as ComponentActivity, navController)
                }.root
        },
        update = { },
    )
}
