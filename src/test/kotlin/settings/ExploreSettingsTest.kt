package settings

import org.junit.Test
import kotlinx.coroutines.flow.first
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Phone
import start.logIn

@RunWith(RobolectricTestRunner::class)
class ExploreSettingsTest {
    @Test
    fun explore() {
        Phone.prepare()
        Phone.start()
        val screen = Phone.logIn()
        println("SCREEN: " + screen.javaClass.name)
        println("TEXTS: " + Phone.texts().joinToString(" | "))
        runCatching { Phone.tap("E-shop") }.onFailure { it.printStackTrace(System.out) }
        Phone.settle(3000)
        println("SHOP TEXTS: " + Phone.texts().joinToString(" | "))
        val wv = findWebView(Phone.screen.window.decorView)
        val st = kotlinx.coroutines.runBlocking { app.appState.first() }
        println("SELECTED: " + st.storage.selectedResort + " DETAIL: " + st.resort.resortDetail?.let { it::class.java } + " " + (st.resort.resortDetail as? gr.Failure<*>)?.value + " TOKEN " + st.session.webToken)
        println("WEBVIEW: " + wv?.let { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl })
        runCatching { Phone.tap("Profile") }.onFailure { it.printStackTrace(System.out) }
        Phone.settle(3000)
        println("PROFILE TEXTS: " + Phone.texts().joinToString(" | "))
    }
    fun findWebView(v: android.view.View): android.webkit.WebView? = when (v) {
        is android.webkit.WebView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWebView(v.getChildAt(it)) }
        else -> null
    }
}
