package settings

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.welriro.R
import start.Phone
import start.chooseResort
import start.logIn
import start.openProfile
import start.waitOutDebounce

/** The settings show the language and the favourite resort, which can be changed there. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun settingsChangeTheFavouriteResortAndLocation() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        Phone.chooseResort("Snowpeak Valley")
        Phone.openProfile()
        Phone.tap(Phone.app.getString(R.string.settings_label))
        assertTrue(Phone.waitFor("en", "Snowpeak Valley").containsAll(listOf("en", "Snowpeak Valley")))

        Phone.waitOutDebounce()
        Phone.tapId("favoriteResort")
        Phone.tap("Aqua Vista")
        assertTrue(Phone.waitFor("Aqua Vista").contains("Aqua Vista"))

        // Turning location on asks for it; once allowed, the switch stays on.
        Phone.waitOutDebounce()
        Phone.tapId("switchLocation")
        Phone.allow()
        assertTrue(Phone.screen.findViewById<android.widget.CompoundButton>(R.id.switchLocation).isChecked)
    }
}
