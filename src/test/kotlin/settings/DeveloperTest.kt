package settings

import app.core.client.EnvironmentConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.welriro.R
import start.Phone
import start.logIn
import start.openProfile
import stubs.server.StandInServer

/** Job 30: five taps on the surname open the developer screen, which switches the backend URL. */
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

        Phone.type("urlText", StandInServer.contentBaseUrl)
        Phone.tap(Phone.app.getString(R.string.layout_button_save))
        assertEquals(StandInServer.contentBaseUrl, EnvironmentConfig.savedBaseUrl)
    }
}
