/*
 * Wires the about layout's controls to navigation: back goes up the nav stack, and the
 * general-conditions entry opens the web-view route.
 */
package app.ui.other

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import app.ui.Screen
import gr.miratra.context
import gr.miratra.debounceClick
import sk.welriro.R
import sk.welriro.databinding.ActivityAboutBinding

fun ActivityAboutBinding.show(
    activity: ComponentActivity,
    navController: NavHostController,
) {
    back.debounceClick { navController.navigateUp() }
    generalConditions.action {
        // The terms URL is read from string resources and passed to the route builder as the
        // web-view screen's argument.
        navController.navigate(
            Screen.WebViewScreen.createRoute(context.getString(R.string.general_terms_url))
        )
    }
}
