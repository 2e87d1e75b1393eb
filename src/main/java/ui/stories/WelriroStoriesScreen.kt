/*
 * Embeds the stories-detail layout in Compose. The factory inflates its binding once and passes
 * it, with the hosting activity and the nav controller, to the show setup.
 */
package ui.stories

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import app.ui.stories.show
import sk.welriro.databinding.ActivityStoriesDetailBinding

@Composable
fun WelriroStoriesScreen(navController: NavHostController) {
    val context = LocalContext.current

    AndroidView(
        factory = { context ->
            val binding = ActivityStoriesDetailBinding.inflate(LayoutInflater.from(context))
            binding.show(context as ComponentActivity, navController)
            binding.root
        },
        update = { binding ->

        }
    )
}
