/*
 * Sets up the shop screen's WebView and error panel, then loads a shop URL built from the session
 * web token and the resort detail. The two state flows are combined and reduced by combineState
 * into a ShopState. Each emitted URL that is Content gets loaded, and an empty one is replaced by
 * a country-based default page. The token-load message sent at the end starts the token flow that
 * drives this binding.
 */
package app.ui.home.shop

import android.view.View

import androidx.activity.ComponentActivity

import app.Msg
import app.S
import app.flow
import app.send
import app.session
import app.webToken
import app.resort
import app.resortDetail
import app.core.getAppSupportedLocale
import app.models.ResortDetail
import app.ui.other.formatUrlWithPlaceholders

import gr.Content
import gr.ErrorWithMsg
import gr.Failure
import gr.Loading
import gr.State
import gr.bind
import gr.log
import gr.getContentOrNull
import gr.isLoading
import gr.miratra.string
import gr.miratra.gone
import gr.miratra.invisible

import java.util.Locale

import kotlinx.coroutines.flow.combine

import sk.welriro.R
import sk.welriro.databinding.ContentShopBinding
import sk.welriro.databinding.DetailToolbarLayoutBinding

import ui.home.HomeActivity

fun ContentShopBinding.shop(activity: ComponentActivity) {

    with(webView) {
        settings.run {

            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
            defaultTextEncodingName = "utf-8"

            @Suppress("DEPRECATION")
            this@shop.webView.settings.run { allowFileAccessFromFileURLs = false; allowUniversalAccessFromFileURLs = false }
        }
        clearCache(true)
        // The client receives loading::gone as a callback, which hides the loading view made
        // visible below.
        webViewClient = (activity as HomeActivity).webClient(loading::gone)
        webChromeClient = (activity as HomeActivity).chromeClient
    }
    error.run {
        cancelButton.invisible()
        retryButton.invisible()
        subActionButton.invisible()
        errorTitle.text = this@shop.string(R.string.eshop_not_available)
    }
    loading.visibility = View.VISIBLE


    bind(
        combine(
            S.session.webToken.flow,
            S.resort.resortDetail.flow
        ) { token, resortDetail -> combineState(token, resortDetail) }
    ) { (_, url) ->
        url.log("Eshop url")
        // Loading and Failure URL states load nothing, so the current page stays.
        url.getContentOrNull()?.let {
            // An empty URL falls back to a shop homepage keyed by the uppercase country code of
            // the app-supported default locale.
            when (it.isNotEmpty()) {
                true -> webView.loadUrl(it)
                false -> {
                    val countryIso = Locale.getDefault().getAppSupportedLocale().country.uppercase()
                    webView.loadUrl("https://www.shop.example/$countryIso/homepage?category=ski")
                }
            }
        }
    }

    Msg.ProfileMsg.LoadWebToken.send()
}

fun DetailToolbarLayoutBinding.showShopToolbar() {
    backButton.invisible()
    headline.text = string(R.string.eshop_headline)
}

/**
 * The resort detail supplies the base shop URL, and the token state is applied second, so it
 * overrides it. With resort Content "u" and token Loading, the result is Loading. With token
 * Content t, the result is formatUrlWithPlaceholders(t, "u"), or "" replaces "u" when the resort
 * has no content. A null token keeps the resort URL unformatted.
 */
private fun combineState(
    token: State<ErrorWithMsg, String>?,
    resortDetail: State<ErrorWithMsg, ResortDetail>?
): ShopState {

    var url: State<ErrorWithMsg, String>? = null

    resortDetail?.let {
        url = when (it) {
            is Failure -> it
            is Loading -> it
            is Content -> Content(it.value.resort.urlEshop, it.update)
            else -> throw IllegalStateException("Unrecognized result type")
        }
    }
    token?.let {
        url = when (it) {
            is Failure -> it
            is Loading -> it
            is Content -> Content(formatUrlWithPlaceholders(it.value, url.getContentOrNull() ?: ""), it.update)
            else -> throw IllegalStateException("Unrecognized result type")
        }
    }

    // Either source loading marks the whole state as loading.
    return ShopState(
        isLoading = resortDetail.isLoading || token.isLoading,
        url = url
    )
}
