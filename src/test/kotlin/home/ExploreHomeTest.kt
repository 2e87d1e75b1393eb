package home

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.Phone
import start.allTexts
import start.backTo
import ui.home.HomeActivity

@RunWith(RobolectricTestRunner::class)
class ExploreHomeTest {
    @Test
    fun explore() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        Phone.prepare()
        val home = Phone.follow(Robolectric.buildActivity(HomeActivity::class.java).setup().get())
        println("SCREEN: " + home.javaClass.name)
        println("TEXTS: " + Phone.allTexts().joinToString(" | "))
        val list = Phone.tap("Choose your resort")
        println("SCREEN: " + list.javaClass.name)
        println("TEXTS: " + Phone.allTexts().joinToString(" | "))
        Phone.tap("Snowpeak Valley")
        Phone.backTo(home)
        Phone.settle(3000)
        println("SCREEN: " + Phone.screen.javaClass.name)
        println("TEXTS: " + Phone.allTexts().joinToString(" | "))
    }
}
