/*
 * Hosts an inflated shop layout inside Compose and lets the system back button step through the
 * web view's history before leaving the screen. The factory inflates the binding once, keeps its
 * web view in remembered state and passes the binding, with the activity, to the shop setup. The
 * back handler then reads that stored web view.
 */
package ui.home.shop

import android.view.LayoutInflater
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import app.ui.home.shop.shop
import sk.welriro.databinding.ContentShopBinding

@Composable
fun ShopScreen(navController: NavHostController) {
    // Remembered so the reference survives recompositions. It is set inside the factory, not
    // during composition.
    var webViewState by remember {
        mutableStateOf<WebView?>(null)
    }

    AndroidView(
        factory = { context ->
            val binding = ContentShopBinding.inflate(LayoutInflater.from(context))
            webViewState = binding.webView
            binding.shop(context as ComponentActivity)
            binding.root
        },
        update = { binding ->
        }
    )

    // Back navigates inside the web view first, then leaves the screen
    BackHandler(enabled = true) {
        webViewState?.let {
            if (it.canGoBack()){
                it.goBack()
            } else {
                navController.navigateUp()
            }
        }
    }
}
