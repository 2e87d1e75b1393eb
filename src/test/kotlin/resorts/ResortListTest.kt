package resorts

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.welriro.R
import start.Phone
import start.dialogTexts
import start.logIn
import start.openWhereToGo

/** The "Where to go" list, its type chips and the full-text search. */
@RunWith(RobolectricTestRunner::class)
class ResortListTest {

    @Test
    fun theListFiltersByTypeAndSearches() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        // The first cards that fit on the screen: water parks first.
        val list = Phone.openWhereToGo("Aqua Vista", "Snowpeak Valley")
        assertTrue(list.toString(), list.containsAll(listOf("Aqua Vista", "Snowpeak Valley")))

        Phone.tap(Phone.app.getString(R.string.where_to_go_tab_golf))
        val golf = Phone.waitFor("Pine Hills Golf")
        assertTrue(golf.toString(), "Pine Hills Golf" in golf && "Aqua Vista" !in golf && "Snowpeak Valley" !in golf)

        Phone.tap("Kam vyrazíte?")
        Phone.waitFor("Mohlo by vás zaujímať")
        // The search field is empty when the search opens.
        Phone.type("", "Edelweiss")
        val found = Phone.waitFor("Edelweiss Alm").let { Phone.dialogTexts() }
        assertTrue(found.toString(), "Edelweiss Alm" in found && "Snowpeak Valley" !in found && "Aqua Vista" !in found)

        Phone.type("Edelweiss", "Matterhorn")
        val none = Phone.waitFor("Ups, tadiaľ cesta nevedie")
        assertFalse(none.toString(), "Edelweiss Alm" in Phone.dialogTexts())
    }
}
