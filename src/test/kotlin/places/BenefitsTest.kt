/*
 * Drives the app on the phone from login to the profile's benefits and checks three things: a
 * category chip narrows the list, a benefit opens its detail with its code, and tapping the code
 * copies it to the system clipboard. Each step taps by shown text and then waits with
 * Phone.waitFor.
 */
package places

import android.content.ClipboardManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Phone
import start.logIn
import start.openProfile

@RunWith(RobolectricTestRunner::class)
class BenefitsTest {

    @Test
    fun profileBenefitsListFiltersAndOpensABenefitWithItsCode() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        Phone.openProfile()

        Phone.tap("Benefits")
        // waitFor does not fail when its timeout runs out. It returns whatever is shown, so the
        // assertion is the real check, and its message lists every shown text.
        var texts = Phone.waitFor("-15 % on ski gear", "Two entries for the price of one")
        assertTrue(texts.toString(), texts.containsAll(listOf("All", "Shopping", "-15 % on ski gear", "Two entries for the price of one")))

        // A category keeps only its benefits.
        Phone.tap("Shopping")
        texts = Phone.waitFor("-15 % on ski gear")
        // The other benefit must be gone from the list after filtering, not just the chosen one
        // present.
        assertFalse(texts.toString(), texts.contains("Two entries for the price of one"))

        Phone.tap("-15 % on ski gear")
        texts = Phone.waitFor("15 % off all skis, boots and clothing at Snowpeak Sport Shop.", "WELRIRO15")
        assertTrue(texts.toString(), texts.containsAll(listOf("Sport shop discount", "15 % off all skis, boots and clothing at Snowpeak Sport Shop.", "WELRIRO15")))
        // Tapping the code copies it.
        Phone.tap("WELRIRO15")
        val clipboard = Phone.app.getSystemService(ClipboardManager::class.java)
        // The clipboard's first item is read as text. A missing clip gives null, so the test fails
        // instead of throwing.
        assertEquals("WELRIRO15", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }
}
