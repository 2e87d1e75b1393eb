package content

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Phone
import start.allTexts
import start.home

@RunWith(RobolectricTestRunner::class)
class ExploreContentTest {
    fun show(label: String) { println("== $label: " + Phone.screen.javaClass.simpleName + " :: " + Phone.allTexts().joinToString(" | ")) }
    fun step(label: String, block: () -> Unit) { try { block(); show(label) } catch (e: Throwable) { println("!! $label: $e"); e.printStackTrace(System.out) } }

    @Test
    fun explore() {
        step("home") { Phone.home() }
    }
}
