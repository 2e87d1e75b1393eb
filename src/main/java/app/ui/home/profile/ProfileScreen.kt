/*
 * Shows the profile screen by hosting the inflated ContentProfileBinding layout inside Compose and
 * logging a page view when the screen enters composition.
 */
package app.ui.home.profile

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import app.core.analytics.AppScreen
import app.core.analytics.logPageViewApp
import sk.welriro.databinding.ContentProfileBinding

// Root screen that just contains our XML layout
@Composable
fun ProfileScreen(navController: NavController) {
    val context = LocalContext.current
    
    // Track page view when composable is first composed
    LaunchedEffect(Unit) {
        // The Unit key makes this run once per entry into composition. Recompositions do not log
        // again.
        logPageViewApp(context, AppScreen.ProfileScreen)
    }
    
    // factory runs once and requires the context to be a ComponentActivity, otherwise the cast
    // throws. The empty update means recomposition never touches the view.
    AndroidView(
        factory = { context ->
            val root = ContentProfileBinding.inflate(LayoutInflater.from(context))
            root.profile(context as ComponentActivity, navController)
            root.root
        },
        update = { },
    )
}
