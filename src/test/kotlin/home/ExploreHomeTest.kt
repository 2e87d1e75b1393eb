package home

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Phone
import start.logIn

@RunWith(RobolectricTestRunner::class)
class ExploreHomeTest {
    @Test
    fun explore() {
        Phone.prepare()
        Phone.start()
        val screen = Phone.logIn()
        println("SCREEN: " + screen.javaClass.name)
        Phone.settle(3000)
        println("TEXTS: " + Phone.texts().joinToString(" | "))
    }
}
