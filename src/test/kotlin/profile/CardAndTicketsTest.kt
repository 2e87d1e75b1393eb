package profile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.welriro.R
import start.Phone
import start.logIn

/** The card tab shows the customer's card and the tickets still valid. */
@RunWith(RobolectricTestRunner::class)
class CardAndTicketsTest {

    @Test
    fun theCardTabShowsTheCardAndTheValidTickets() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        Phone.tap(Phone.app.getString(R.string.my_card))
        // The tickets arrive after the card; on a busy machine they take longer.
        val texts = Phone.waitFor("Jana Demová", "3-hour entry")
        // Of the active cards the WELRIRO one comes first in the app's priority list.
        assertTrue(texts.containsAll(listOf("Jana Demová", "1 9900 0000 0025", Phone.app.getString(R.string.my_tickets))))
        assertTrue(texts.containsAll(listOf("Day ski pass", "Snowpeak Valley", "3-day ski pass", "Edelweiss Alm", "3-hour entry")))
        // The cancelled pass and the one of ten days ago are not among them.
        assertFalse(texts.contains("Cancelled pass"))
        assertEquals(1, texts.count { it == "Day ski pass" })
    }
}
