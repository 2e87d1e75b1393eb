package settings

import app.core.client.EnvironmentConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.welriro.R
import start.Phone
import start.logIn
import start.openProfile
import start.openWhereToGo
import stubs.server.StandInServer

/**
 * Five taps on the surname open the developer screen, which switches the backend URL; the
 * app's next content request goes to the URL saved there.
 */
@RunWith(RobolectricTestRunner::class)
class DeveloperTest {

    @Test
    fun theDeveloperScreenSwitchesTheBackend() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        Phone.openProfile()
        repeat(5) { Phone.tapId("surname") }
        Phone.tap(Phone.app.getString(R.string.developer_production_url))
        assertEquals(EnvironmentConfig.PRODUCTION_URL, EnvironmentConfig.savedBaseUrl)
        Phone.tap(Phone.app.getString(R.string.developer_production_url))
        assertEquals(EnvironmentConfig.TEST_URL, EnvironmentConfig.savedBaseUrl)

        // The same stand-in server under another name.
        val other = "https://127.0.0.1/api/mobile"
        Phone.type("urlText", other)
        Phone.tap(Phone.app.getString(R.string.layout_button_save))
        StandInServer.takeRequestUrls()
        Phone.openWhereToGo("Aqua Vista", "Snowpeak Valley")
        val content = StandInServer.takeRequestUrls().filter { "/api/mobile/" in it }
        assertTrue(content.toString(), content.isNotEmpty() && content.all { it.startsWith("$other/") })
    }
}
