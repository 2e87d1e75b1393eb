/*
 * Loads a URL into a WebView once the session's web token is known, filling the URL's placeholders
 * with that token, the app-supported language and today's date. showWebView binds to the web-token
 * flow: each state shows or hides the loading and error views and may start a page load. Each load
 * arms a 15-second check that stops loading and shows the error view unless the page-start
 * callback has cleared the shared timeout flag first. Downloads on older Android versions first
 * need storage permission, then are saved through Currency helpers.
 */
package app.ui.other

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.Msg.ProfileMsg
import app.S
import app.common.extensions.formatDate
import app.core.getAppSupportedLocale
import app.flow
import app.models.Currency
import app.send
import app.session
import app.webToken
import gr.Content
import gr.Failure
import gr.attachedScope
import gr.bind
import gr.miratra.debounceClick
import gr.miratra.gone
import gr.miratra.visible
import gr.miratra.visibleIf
import gr.isFailure
import gr.isLoading
import gr.log
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import sk.welriro.databinding.ActivityWebviewBinding
import ui.home.HomeActivity

const val PERMISSION_REQUEST_CODE = 4

@SuppressLint("SetJavaScriptEnabled")
fun ActivityWebviewBinding.showWebView(activity: ComponentActivity, url: String){
    val binding = this
    // Shared flag: each load sets it, onPageStarted clears it, and the delayed check reads it
    // after 15 seconds.
    var timeout = false
    val onPageStarted = {
        timeout = false
        binding.loading.gone()
    }
    binding.error.cancelButton.debounceClick{
        activity.onBackPressed()
    }

    binding.error.cancelButton.visible()

    fun loadUrlWithTimeout(url: String) {
        log(url, "Load url in WebView")

        binding.error.root.gone()
        binding.loading.visible()

        // Set before loadUrl so that a page that never starts is caught by the check below.
        timeout = true
        // Shows the error view if the page has not started within 15 seconds
        binding.attachedScope {
            delay(15_000)
            if (timeout) {
                binding.webview.stopLoading()
                binding.error.root.visible()
            }
        }

        binding.webview.loadUrl(url)
    }



    binding.bind(S.session.webToken.flow) { state ->
        binding.loading.visibleIf(state.isLoading)
        binding.error.retryButton.visibleIf(state.isFailure)
        binding.error.root.visibleIf(state.isFailure)

        // Content fills in the placeholders; Failure loads nothing and its retry asks for the
        // token again; a null state asks for the token but loads the URL unformatted; any other
        // state loads the URL as given.
        val formattedUrl = when (state){
            is Content -> formatUrlWithPlaceholders(state.value, url)
            is Failure -> {
                binding.error.retryButton.debounceClick { send(ProfileMsg.LoadWebToken) }
                null
            }
            null -> {
                send(ProfileMsg.LoadWebToken)
                url
            }
            else -> url
        }

        formattedUrl?.let { url ->
            loadUrlWithTimeout(url)

            // Retry then reloads the same formatted URL, replacing any token-request handler set
            // by an earlier Failure.
            binding.error.retryButton.debounceClick {
                loadUrlWithTimeout(url)
            }
        }
    }

    // Asks for the token once at setup, whatever the flow currently holds.
    send(ProfileMsg.LoadWebToken)

    // This cast means the screen only works inside a HomeActivity; any other activity throws
    // ClassCastException.
    binding.webview.webChromeClient = (activity as HomeActivity).chromeClient

    // The client gets onPageStarted, the callback that clears the timeout flag and hides the
    // loading view.
    binding.webview.webViewClient = activity.webClient(onPageStarted)

    binding.webview.settings.javaScriptEnabled = true
    binding.webview.settings.domStorageEnabled = true
    binding.webview.settings.loadWithOverviewMode = true
    binding.webview.settings.useWideViewPort = true
    binding.webview.settings.builtInZoomControls = true
    binding.webview.settings.displayZoomControls = false
    binding.webview.settings.setSupportZoom(true)
    binding.webview.settings.defaultTextEncodingName = "utf-8"
    // On API 28 and below without WRITE_EXTERNAL_STORAGE, this download only triggers the
    // permission prompt.
    binding.webview.setDownloadListener { downloadUrl, userAgent, contentDisposition, mimetype, contentLength ->
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PERMISSION_REQUEST_CODE
            )
        } else {
            // A data:image URL carries the image inline, so it is decoded and saved rather than
            // fetched.
            if(downloadUrl.startsWith("data:image")) {
                Currency.saveBase64Image(activity, downloadUrl)
            } else {
                Currency.downloadFile(activity, downloadUrl, mime = mimetype, userAgent = userAgent)
            }
        }
    }


}

/**
 * Replaces every occurrence of each placeholder, e.g. "/{lang}?t={token_id}" with token "abc" and
 * a German locale gives "/DE?t=abc"; the date is day.month.year, and a URL without placeholders
 * comes back unchanged.
 */
fun formatUrlWithPlaceholders(webToken: String, url: String): String {
    val lang = getAppSupportedLocale(Locale.getDefault()).language.uppercase()
    val currentDay = Date().formatDate("dd.MM.yyyy")
    return url.replace("{token_id}", webToken)
        .replace("{lang}", lang)
        .replace("{currentday}", currentDay)
}
