/*
 * Embeds the view-based establishment detail layout in Compose. A page view is logged once on
 * entry, the binding is inflated and filled through show inside the AndroidView factory, and the
 * map view is destroyed when the view is released.
 */
package app.ui.establishments

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import app.core.analytics.AppScreen
import app.core.analytics.logPageViewApp
import app.models.Establishment
import sk.welriro.databinding.ActivityEstablishmentDetailBinding

@Composable
fun EstablishmentDetailScreen(
    estb: Establishment,
    navHostController: NavHostController
) {
    val context = LocalContext.current

    // The Unit key runs the log once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        logPageViewApp(
            context,
            AppScreen.DetailRestaurantScreen(estb.name)
        )
    }

    AndroidView(
        factory = { ctx ->
            val binding = ActivityEstablishmentDetailBinding.inflate(
                LayoutInflater.from(ctx)
            )
            binding.show(activity = ctx as ComponentActivity,estb,navHostController)
            binding.root
        },
        update = {},
        onRelease = { ActivityEstablishmentDetailBinding.bind(it).mapView.onDestroy() }
    )
}
