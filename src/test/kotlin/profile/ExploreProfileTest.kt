package profile

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.welriro.R
import start.Phone
import start.logIn

@RunWith(RobolectricTestRunner::class)
class ExploreProfileTest {
    @Test
    fun explore() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        Phone.prepare()
        Phone.start()
        val s = Phone.logIn()
        println("AFTER LOGIN ${s.javaClass.name}: ${Phone.texts()}")
        runCatching { Phone.tap(Phone.app.getString(R.string.my_card)) }.onFailure { it.printStackTrace() }
        Phone.settle(3000)
        println("CARD ${Phone.screen.javaClass.name}: ${Phone.texts()}")
        runCatching { Phone.tap(Phone.app.getString(R.string.menu_profile)) }.onFailure { it.printStackTrace() }
        Phone.settle(3000)
        println("PROFILE ${Phone.screen.javaClass.name}: ${Phone.texts()}")
    }
}
