/*
 * Opens a resort's detail from the Where to go list and checks its places and events. It then goes
 * back, switches to the golf tab and opens an external resort, checking its description and a
 * product.
 */
package resorts

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.welriro.R
import start.Phone
import start.logIn
import start.openWhereToGo

/** A resort's detail from the "Where to go" list, and an external resort's detail. */
@RunWith(RobolectricTestRunner::class)
class ResortDetailTest {

    @Test
    fun theListOpensAResortAndAnExternalResort() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        Phone.openWhereToGo("Snowpeak Valley")

        Phone.tap("Snowpeak Valley")
        val detail = Phone.waitFor("Chalet Vrchol", "Hotel Snowpeak ****", "Kids ski race")
        // Each name is waited for first, so the assertion fails only if one is still missing after
        // the timeout.
        assertTrue(detail.toString(), detail.containsAll(listOf("Snowpeak Valley", "Chalet Vrchol", "Hotel Snowpeak ****", "Kids ski race")))

        Phone.back()
        // After back, the list is waited for again before the golf tab is tapped, since the tap
        // fails when its text is not on the screen.
        Phone.waitFor(Phone.app.getString(R.string.where_to_go_tab_golf))
        Phone.tap(Phone.app.getString(R.string.where_to_go_tab_golf))
        Phone.waitFor("Pine Hills Golf")
        Phone.tap("Pine Hills Golf")
        // The description is held in a value because the same text is both waited for and
        // asserted.
        val description = "Partner golf resort under the mountains with an 18-hole course and a small winter slope."
        val external = Phone.waitFor(description, "Green fee 18 holes")
        assertTrue(external.toString(), external.containsAll(listOf("Pine Hills Golf", description, "Green fee 18 holes")))
    }
}
