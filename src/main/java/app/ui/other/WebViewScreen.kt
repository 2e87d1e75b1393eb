/*
 * Shows a URL in a view-based web layout inside Compose, keeping the inflated WebView in
 * remembered state so the back handler can reach its history.
 */
package app.ui.other

import android.view.LayoutInflater
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import sk.welriro.databinding.ActivityWebviewBinding

@Composable
fun WebViewScreen(
    navController: NavHostController,
    url: String,
) {
    val context = LocalContext.current
    // Stays null until the factory has run; while it is null, a back press is consumed without
    // navigating anywhere.
    val webView = remember { mutableStateOf<WebView?>(null) }
    AndroidView(
        factory =
            remember(url) {
                { context ->
                    ActivityWebviewBinding.inflate(LayoutInflater.from(context))
                        .apply {
                            webView.value = this.webview
                            // The cast requires the hosting context to be a ComponentActivity, and
                            // showWebView receives the url to display.
                            showWebView(context as ComponentActivity, url)
                        }.root
                }
            },
        update = { },
    )
    // Back steps through the web history first, then leaves the screen
    BackHandler(enabled = true) {
        webView.value?.run {
            if (canGoBack()) {
                goBack()
            } else navController.navigateUp()
        }
    }
}
