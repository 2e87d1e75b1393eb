package app.ui.map

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.ui.home.map.MapViewModel
import sk.welriro.databinding.ActivityMapBinding

/**
 * The map of the selected resort. The factory runs once and update is empty, so recomposition
 * never rebuilds the view; the context must be a ComponentActivity or the cast throws.
 */
@Composable
fun MapScreen(
    navController: NavHostController,
    viewModel: MapViewModel = viewModel()
) {
    AndroidView(
        factory = { context ->
            val binding = ActivityMapBinding.inflate(LayoutInflater.from(context))
            // The MapView gets its lifecycle calls by hand: create, with no saved state, and
            // resume here, before getMapAsync; pause and destroy when the view is released.
            binding.mapView.onCreate(null)
            binding.mapView.onResume()
            binding.mapView.getMapAsync { map ->
                binding.showMap(context as ComponentActivity, map, navController, viewModel)
            }
            binding.root
        },
        // The map fills the screen; without it the view is only as tall as its buttons.
        modifier = Modifier.fillMaxSize(),
        onRelease = { root ->
            ActivityMapBinding.bind(root).mapView.run {
                onPause()
                onDestroy()
            }
        },
        update = { }
    )
}
