/*
 * Tries to delete the default customer's account, who still has credit. The app must show the
 * support-contact message instead and return to home after OK.
 */
package profile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.welriro.R
import start.Phone
import start.logIn
import start.waitOutDebounce
import ui.home.HomeActivity

/** With credit left the account is not deleted, support is asked to contact the customer. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountWithCreditTest {

    @Test
    fun anAccountWithCreditGoesToSupport() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        Phone.tap(Phone.app.getString(R.string.menu_profile))
        Phone.tap(Phone.app.getString(R.string.delete_account_dialog_title_delete))
        // The debounce from the previous tap would swallow the checkbox tap if the clock were not
        // moved past it.
        Phone.waitOutDebounce()
        Phone.tapId("checkboxAgreeTerms")
        Phone.tap(Phone.app.getString(R.string.layout_button_submit))
        val support = Phone.app.getString(R.string.delete_account_dialog_support_contact)
        assertTrue(Phone.waitFor(support).contains(support))
        // After OK the screen in front must be HomeActivity, so the customer stays logged in.
        assertEquals(HomeActivity::class.java, Phone.tap(Phone.app.getString(R.string.general_ok)).javaClass)
    }
}
