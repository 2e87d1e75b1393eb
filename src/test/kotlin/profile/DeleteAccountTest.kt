/*
 * Deletes an account that has no credit, confirms the e-mail dialog, and checks the app returns to
 * SessionActivity. The login afterwards is expected to fail.
 */
package profile

import app.ui.walkthrought.SessionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.welriro.R
import start.Phone
import start.logIn
import start.waitOutDebounce

/** A customer without credit deletes the account. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    /**
     * Opens the profile and starts the deletion. It waits out the 500 ms click debounce before
     * ticking the terms and submitting, because the next click would be ignored otherwise.
     */
    private fun deleteAccount() {
        Phone.tap(Phone.app.getString(R.string.menu_profile))
        Phone.tap(Phone.app.getString(R.string.delete_account_dialog_title_delete))
        Phone.waitOutDebounce()
        Phone.tapId("checkboxAgreeTerms")
        Phone.tap(Phone.app.getString(R.string.layout_button_submit))
    }

    @Test
    fun anAccountWithoutCreditIsDeleted() {
        Phone.prepare()
        Phone.start()
        Phone.logIn("new@welriro.example")
        deleteAccount()
        // The confirmation dialog's text must show up before OK is tapped.
        assertTrue(Phone.waitFor(Phone.app.getString(R.string.delete_account_dialog_confirm_email)).isNotEmpty())
        // Tapping OK must end on SessionActivity, the welcome screen the login starts from.
        assertEquals(SessionActivity::class.java, Phone.tap(Phone.app.getString(R.string.general_ok)).javaClass)
        // The account is gone: logging in again fails and stays on the login screen.
        assertEquals("LoginActivity", Phone.logIn("new@welriro.example").javaClass.simpleName)
    }
}
