package resorts

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Phone
import start.logIn

@RunWith(RobolectricTestRunner::class)
class ExploreResortsTest {
    @Test
    fun explore() {
        Phone.prepare()
        Phone.start()
        val screen = Phone.logIn()
        println("SCREEN: " + screen.javaClass.name)
        Phone.settle(3000)
        println("TEXTS: " + Phone.texts().joinToString(" | "))
        runCatching { Phone.tap(screen.getString(sk.welriro.R.string.menu_where_to_go)) }.onFailure { it.printStackTrace() }
        Phone.settle(3000)
        println("TEXTS2: " + Phone.texts().joinToString(" | "))
    }
}
