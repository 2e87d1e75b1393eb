/*
 * Logs out from the profile and checks the app lands on SessionActivity. A fresh start must open
 * SessionActivity again, showing the logout outlived the activity.
 */
package profile

import app.ui.walkthrought.SessionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.welriro.R
import start.Phone
import start.logIn
import start.openProfile
import start.waitOutDebounce

/** Logging out returns to the welcome screen, and the next start shows it again. */
@RunWith(RobolectricTestRunner::class)
class LogOutTest {

    @Test
    fun loggingOutReturnsToTheWelcomeScreen() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        Phone.openProfile()
        Phone.tap(Phone.app.getString(R.string.profile_button_logout))
        // The yes button belongs to the confirmation that the logout tap opened, and the debounce
        // has to pass first.
        Phone.waitOutDebounce()
        Phone.tap(Phone.app.getString(R.string.layout_button_yes))
        // waitForScreen keeps following started activities until SessionActivity is in front or 20
        // s pass.
        assertEquals(SessionActivity::class.java, Phone.waitForScreen(SessionActivity::class.java).javaClass)

        // start builds SplashActivity anew and follows it, so the result reflects what the app
        // stored at logout.
        assertEquals(SessionActivity::class.java, Phone.start().javaClass)
    }
}
