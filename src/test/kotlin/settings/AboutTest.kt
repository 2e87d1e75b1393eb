/*
 * Goes from the profile to the about screen, taps the general terms and checks the app's web view
 * loaded the URL from the general_terms_url resource.
 */
package settings

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.welriro.R
import start.Phone
import start.logIn
import start.openProfile

/** About the app opens the terms in the app's own web view. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {

    @Test
    fun aboutOpensTheTermsInTheWebView() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        Phone.openProfile()
        Phone.tap(Phone.app.getString(R.string.more_about))
        Phone.tap(Phone.app.getString(R.string.about_general_terms))
        // webViewUrl takes the first shown WebView and returns its last loaded URL, or null when
        // no WebView is shown.
        assertEquals(Phone.app.getString(R.string.general_terms_url), Phone.webViewUrl())
    }
}
