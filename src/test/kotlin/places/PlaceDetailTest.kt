/*
 * Walks from the favourite resort's dashboard into a restaurant's and an accommodation's detail,
 * then from the resort's own detail into an event and a product. On each detail it checks the
 * texts it shows. Phone.back returns to the screen still open below, so every later tap depends on
 * the order of the steps before it.
 */
package places

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Phone
import start.chooseResort
import start.logIn
import sk.welriro.R

@RunWith(RobolectricTestRunner::class)
class PlaceDetailTest {

    /**
     * Waits until every wanted text is shown, or the timeout runs out, then asserts they are all
     * there. The failure message lists everything on the screen.
     */
    private fun shows(vararg wanted: String) {
        val texts = Phone.waitFor(*wanted)
        assertTrue(texts.toString(), texts.containsAll(wanted.toList()))
    }

    @Test
    fun restaurantAccommodationEventAndProductOpenTheirDetail() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        Phone.chooseResort("Snowpeak Valley")
        shows("Chalet Vrchol", "Hotel Snowpeak ****")

        // From the dashboard of the favourite resort: a restaurant, then an accommodation.
        Phone.tap("Chalet Vrchol")
        shows("Chalet Vrchol", "Restaurant", "Terrace", "Wi-Fi", "Vrchol 1", "+421 44 555 0101")
        // Back to the dashboard, so the accommodation's card can be tapped from the same place.
        Phone.back()
        Phone.tap("Hotel Snowpeak ****")
        shows("Hotel Snowpeak", "Ski-in ski-out hotel with a spa.", "Spa", "Dolná stanica 5")
        Phone.back()

        // From the resort's detail: an event, then a product.
        Phone.tap(Phone.app.getString(R.string.menu_where_to_go))
        Phone.waitFor("Snowpeak Valley")
        Phone.tap("Snowpeak Valley")
        shows("Night skiing party", "Day ski pass")
        Phone.tap("Night skiing party")
        shows("Night skiing party", "DJ on the slope and hot punch.", "Ski under the lights with music from the base DJ booth. Entry with a valid evening ski pass.")
        // Its cross-sale offer opens the accommodation by its id.
        Phone.tap("Hotel Snowpeak")
        shows("Ski-in ski-out hotel with a spa.", "Spa")
        // The first back leaves the cross-sold accommodation and the second leaves the event,
        // landing on the resort's detail where the product is listed.
        Phone.back()
        Phone.back()
        Phone.tap("Day ski pass")
        shows("Day ski pass", "All lifts, all day.", "Valid on the day of purchase on all lifts.")
    }
}
