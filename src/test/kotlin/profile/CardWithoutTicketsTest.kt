package profile

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.welriro.R
import start.Phone
import start.logIn

/** The card tab for a customer with a card and no tickets: the card shows, no ticket does. */
@RunWith(RobolectricTestRunner::class)
class CardWithoutTicketsTest {

    @Test
    fun theCardTabOfACustomerWithoutTicketsShowsTheCardAlone() {
        Phone.prepare()
        Phone.start()
        Phone.logIn("new@welriro.example")
        Phone.tap(Phone.app.getString(R.string.my_card))
        val texts = Phone.waitFor("Peter Nový", "2 9900 0000 0000")
        assertTrue(texts.toString(), texts.containsAll(listOf("Peter Nový", "2 9900 0000 0000")))
        assertFalse(texts.toString(), texts.any { it.contains("ski pass") || it.contains("entry") })
    }
}
