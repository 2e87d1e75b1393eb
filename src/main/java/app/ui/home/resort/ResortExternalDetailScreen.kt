/*
 * Shows an external resort's details by loading the temporary resort once, then hosting an
 * inflated view layout inside Compose. The binding's show call receives the host activity and
 * navigation controller, and the map view is destroyed when the hosted view is released.
 */
package app.ui.home.resort

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import sk.welriro.databinding.ActivityExternalResortDetailBinding
import ui.home.loadTempResort

@Composable
fun ResortExternalDetailScreen(navController: NavHostController) {
    val ctx = LocalContext.current
    // Saveable state keeps this flag across recreation, so loadTempResort is not repeated.
    val loaded = rememberSaveable { mutableStateOf(false) }

    // Load the temporary resort only once, surviving configuration changes
    if (!loaded.value) {
        loadTempResort()
        loaded.value = true
    }

    // The factory runs once per hosted view, and the empty update means recomposition never
    // refreshes the layout. Release rebinds the root to reach mapView.
    AndroidView(
        factory = { c ->
            val binding = ActivityExternalResortDetailBinding.inflate(LayoutInflater.from(c))
            binding.show(c as ComponentActivity, navController)
            binding.root
        },
        update = { },
        onRelease = { ActivityExternalResortDetailBinding.bind(it).mapView.onDestroy() }
    )
}
