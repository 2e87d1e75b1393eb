/*
 * Shows the detail of one benefit. It logs a page view named after the benefit, then embeds the
 * view-based detail layout, filled once through ActivityBenefitDetailBinding.show.
 */
package app.ui.benefits

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.core.analytics.AppScreen
import app.core.analytics.logPageViewApp
import app.models.Benefit
import sk.welriro.databinding.ActivityBenefitDetailBinding

@Composable
fun BenefitScreen(
    benefit: Benefit,
) {
    val context = LocalContext.current

    // The logged screen is built from the benefit present on first composition. Because the key is
    // Unit, a different benefit passed later is not logged.
    LaunchedEffect(key1 = Unit) {
        logPageViewApp(
            context = context,
            screen = AppScreen.DetailBenefitScreen(benefitName = benefit.name)
        )
    }

    // The benefit is bound only when the factory builds the view, and update does nothing, so
    // later benefit changes are not shown. The context must be a ComponentActivity for the cast.
    AndroidView(
        factory = {
            val binding = ActivityBenefitDetailBinding
                .inflate(LayoutInflater.from(it))
            binding.show(
                    activity = it as ComponentActivity,
                    event = benefit,
                )
            binding.root
        },
        update = {

        }
    )
}
