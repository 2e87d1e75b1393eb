/*
 * Shows the full benefits list as a Compose screen. It logs a page view once, then hosts the
 * view-based list inside an AndroidView, which fills it through ActivityBenefitsBinding.show.
 */
package app.ui.benefits

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import app.core.analytics.AppScreen
import app.core.analytics.logPageViewApp
import app.models.Benefit
import sk.welriro.databinding.ActivityBenefitsBinding

@Composable
fun BenefitListScreen(
    benefits: ArrayList<Benefit>,
    navHostController: NavHostController
) {

    val context = LocalContext.current

    // Keyed on Unit, this runs once each time the screen enters composition, so recompositions do
    // not log the view again.
    LaunchedEffect(key1 = Unit) {
        logPageViewApp(
            context = context,
            screen = AppScreen.WelriroBenefitsScreen
        )
    }

    // The factory runs only once, and the update block is empty, so benefits or a controller
    // passed in later are never applied. The cast fails unless the hosting context is a
    // ComponentActivity.
    AndroidView(
        factory = {
            val binding = ActivityBenefitsBinding
                .inflate(LayoutInflater.from(it))
            binding.show(it as ComponentActivity,
                    benefits, navHostController)
            binding.root
        },
        update = {

        }
    )
}
