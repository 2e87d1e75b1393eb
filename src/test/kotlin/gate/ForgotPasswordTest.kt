/*
 * Walks the forgot-password screen twice from the login screen: first an unknown address that must
 * raise an error, then the demo address that must succeed. Texts are compared against the app's
 * string resources, not literals.
 */
package gate

import app.ui.register.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.welriro.R
import start.Phone
import start.waitOutDebounce

/** An unknown e-mail gets the app's error, a known one the reset e-mail. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    @Test
    fun aKnownEmailGetsTheResetMailAndAnUnknownOneAnError() {
        Phone.prepare()
        Phone.start()
        Phone.tap(Phone.app.getString(R.string.layout_button_log_in))
        Phone.waitOutDebounce()
        Phone.tap(Phone.app.getString(R.string.layout_button_forgot_password))

        Phone.type("emailEditText", "nobody@welriro.example")
        Phone.tap(Phone.app.getString(R.string.layout_button_send))
        assertTrue(Phone.waitFor(Phone.app.getString(R.string.error_title_email_does_not_exists)).isNotEmpty())
        // Retry dismisses the error; the second address is then typed into the same emailEditText
        // field.
        Phone.tap(Phone.app.getString(R.string.error_button_retry))

        Phone.waitOutDebounce()
        Phone.type("emailEditText", "demo@welriro.example")
        Phone.tap(Phone.app.getString(R.string.layout_button_send))
        assertTrue(Phone.waitFor(Phone.app.getString(R.string.forgot_pwd_success)).contains(Phone.app.getString(R.string.forgot_pwd_success)))
        Phone.waitOutDebounce()
        // The screen returned by the Confirm tap must be LoginActivity, so the success screen
        // leads back to login.
        assertEquals(LoginActivity::class.java, Phone.tap(Phone.app.getString(R.string.layout_button_confirm)).javaClass)
    }
}
