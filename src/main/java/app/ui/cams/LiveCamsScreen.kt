/*
 * Compose screen that embeds the view-based live cam layout through an AndroidView. It passes the
 * host activity, navigation controller, temp-resort flag and a saved fullscreen flag into the
 * binding. Back presses restore portrait orientation, send a player clear message and pop the back
 * stack.
 */
package app.ui.cams

import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import app.Msg
import app.send
import sk.welriro.databinding.ActivityLiveCamBinding
import ui.home.HomeActivity

@Composable
fun LiveCamsScreen(navController: NavHostController, isTempResort: Boolean) {
    val context = LocalContext.current
    
    // The cast throws if the screen is not hosted in a HomeActivity.
    val homeActivity = (context as HomeActivity)
    homeActivity.window
    // rememberSaveable keeps the flag across recreation, so a re-inflated binding starts in the
    // last mode.
    var isFullscreen by rememberSaveable { mutableStateOf(false) }
    
    BackHandler {
        homeActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        send(Msg.Player.Clear)
        navController.popBackStack()
    }
    
    // Because update is empty, later changes to isFullscreen only reach the binding the next time
    // the factory runs.
    AndroidView(
            factory = { ctx ->
                val binding = ActivityLiveCamBinding.inflate(LayoutInflater.from(ctx))
                binding.init(homeActivity, navController, isTempResort, isFullscreen) {
                    // The binding reports fullscreen changes back through this callback.
                    isFullscreen = it
                }
                binding.root
            },
            update = { }
    )
}
