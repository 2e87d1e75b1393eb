package settings

import org.junit.Test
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
        Phone.tap("E-shop")
        Phone.settle(3000)
        println("SHOP TEXTS: " + Phone.texts().joinToString(" | "))
        val wv = findWebView(Phone.screen.window.decorView)
        println("WEBVIEW: " + wv?.let { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl })
        Phone.tap("Profile")
        Phone.settle(3000)
        println("PROFILE TEXTS: " + Phone.texts().joinToString(" | "))
    }
    fun findWebView(v: android.view.View): android.webkit.WebView? = when (v) {
        is android.webkit.WebView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWebView(v.getChildAt(it)) }
        else -> null
    }
}
