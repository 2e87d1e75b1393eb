/*
 * Logs in the demo customer with Phone.logIn and expects HomeActivity. It then calls Phone.start
 * again in the same test, and that second start must also reach HomeActivity.
 */
package gate

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Phone
import start.logIn
import ui.home.HomeActivity

@RunWith(RobolectricTestRunner::class)
class LogInTest {

    @Test
    fun theDemoCustomerLogsInAndLandsOnHome() {
        Phone.prepare()
        Phone.start()
        val screen = Phone.logIn()
        assertEquals(HomeActivity::class.java, screen.javaClass)
        // With the login stored, the next start opens home.
        assertEquals(HomeActivity::class.java, Phone.start().javaClass)
    }
}
