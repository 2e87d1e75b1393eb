/*
 * Opens the live cams screen with the tapped camera as camToShow and entry set to false.
 */
package app.ui.home.home

import androidx.navigation.NavHostController
import app.models.LiveCam
import app.ui.Screen

class LiveCamClick(
    private val navController: NavHostController
) : (LiveCam) -> Unit {
    override fun invoke(cam: LiveCam){
        navController.navigate(Screen.LiveCamsScreen.createRoute(camToShow = cam, entry = false))
    }
}
