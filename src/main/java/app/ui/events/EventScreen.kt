/*
 * Shows the view-based event detail layout inside Compose, using an inflated binding filled by
 * show.
 */
package app.ui.events

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import app.models.Event
import sk.welriro.databinding.ActivityEventDetailBinding

@Composable
fun EventScreen(event: Event, navHostController: NavHostController) {
    val context = LocalContext.current
    // The factory runs only once, and the update block is empty, so a new event is not shown
    // again; the factory's context must be a ComponentActivity or the cast throws.
    AndroidView(factory = { context ->
        val binding = ActivityEventDetailBinding.inflate(LayoutInflater.from(context))
        binding.show(event, context as ComponentActivity, navHostController)
        binding.root
    }, update = {})
}
