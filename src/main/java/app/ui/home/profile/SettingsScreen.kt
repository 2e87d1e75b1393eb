/*
 * Shows the settings screen by inflating a view-binding layout inside Compose, and logs a page
 * view once when the screen enters composition.
 */
package app.ui.home.profile

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import app.core.analytics.AppScreen
import app.core.analytics.logPageViewApp
import androidx.activity.ComponentActivity
import sk.welriro.databinding.ActivityAppSettingsBinding

@SuppressLint("InflateParams")
@Composable
fun SettingsScreen(
  navController: NavController,
) {
  val context = LocalContext.current
  // Keyed on Unit, so recomposition does not log the page view again.
  LaunchedEffect(Unit) {
    logPageViewApp(context, AppScreen.AppOptionsScreen)
  }

  // The factory runs once; its context must be a ComponentActivity for the cast, and the empty
  // update never changes the view.
  AndroidView(
    factory = { context ->
      val binding = ActivityAppSettingsBinding.inflate(LayoutInflater.from(context))
      binding.show(
        activity = context as ComponentActivity,
        navController = navController,
      )
      binding.root
    },
    update = { binding ->
    },
  )
}
