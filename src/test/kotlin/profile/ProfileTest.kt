/*
 * Checks that home shows the customer's total credit, that tapping it opens the overview listing
 * each currency's amount, and that the profile shows the customer's name and the settings entry.
 */
package profile

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.welriro.R
import start.Phone
import start.logIn
import start.openProfile

/** The profile shows the customer, and the credit on home opens the overview by currency. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Test
    fun theProfileShowsTheCustomerAndHomeTheCredits() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        // 25.50 - 5.00 EUR and 300 CZK.
        Phone.waitFor("Credit: 32.50")
        Phone.tap("Credit: 32.50")
        val overview = Phone.waitFor(Phone.app.getString(R.string.credit_subtitle))
        // Only the start of each row is compared, so whatever follows the amount on that row is
        // ignored. Both currencies must appear.
        assertTrue(overview.toString(), overview.any { it.startsWith("20.50") } && overview.any { it.startsWith("300.00") })

        // openProfile returns the texts shown once the first name and surname appear, and the next
        // assertion checks those.
        val profile = Phone.openProfile()
        assertTrue(profile.toString(), profile.containsAll(listOf("Jana", "Demová", Phone.app.getString(R.string.settings_label))))
    }
}
