/*
 * Embeds the view-based developer layout in Compose through AndroidView, inflating its binding and
 * wiring it with show.
 */
package app.ui.developer

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import sk.welriro.databinding.ActivityDeveloperBinding

@Composable
fun DeveloperScreen(navController: NavHostController){
    val context = LocalContext.current
    AndroidView(
        factory = { context ->
            val binding = ActivityDeveloperBinding.inflate(LayoutInflater.from(context))
            binding.show(context as ComponentActivity, navController)
            binding.root
        },
        update = { binding ->
        }
    )
}
