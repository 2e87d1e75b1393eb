/*
 * Tries three failing logins and checks that the user stays on the login screen: empty fields, an
 * e-mail without an @, and the demo address with a wrong password. The last of these is answered
 * by an error dialog.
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
import start.logIn
import start.waitOutDebounce

/** The login's error paths: empty and malformed fields, and a wrong password, keep the user on the login screen. */
@RunWith(RobolectricTestRunner::class)
class LogInErrorsTest {

    @Test
    fun badInputAndAWrongPasswordShowTheAppsErrors() {
        Phone.prepare()
        Phone.start()
        val login = Phone.logIn("", "")
        assertEquals(LoginActivity::class.java, login.javaClass)
        // Both fields are empty, so the empty-field error must appear exactly twice, once per
        // field.
        assertEquals(2, Phone.texts().count { it == Phone.app.getString(R.string.error_empty_field) })

        Phone.type("emailEditText", "demo.welriro.example")
        Phone.type("passwordEditText", "Welriro2024")
        Phone.tap(Phone.app.getString(R.string.layout_button_log_in))
        // No waitFor is used here: the format error must already be among the texts right after
        // the tap.
        assertTrue(Phone.texts().contains(Phone.app.getString(R.string.login_error_email_format)))

        Phone.waitOutDebounce()
        Phone.type("emailEditText", "demo@welriro.example")
        Phone.type("passwordEditText", "wrong")
        Phone.tap(Phone.app.getString(R.string.layout_button_log_in))
        assertTrue(Phone.waitFor(Phone.app.getString(R.string.error_title_login)).contains(Phone.app.getString(R.string.error_body_login)))
        // The dialog's continue button must return to LoginActivity, not move on to home.
        assertEquals(LoginActivity::class.java, Phone.tap(Phone.app.getString(R.string.error_button_continue)).javaClass)
    }
}
