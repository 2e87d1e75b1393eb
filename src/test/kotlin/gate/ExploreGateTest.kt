package gate

import android.app.DatePickerDialog
import android.content.DialogInterface
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.Phone
import start.waitOutDebounce

@RunWith(RobolectricTestRunner::class)
class ExploreGateTest {
    fun p(tag: String) { println("[$tag] ${Phone.screen.javaClass.simpleName}: ${Phone.texts()}") }

    @Test
    fun register() {
        Phone.prepare(); Phone.start()
        Phone.tap("Register"); Phone.waitOutDebounce(); p("reg1")
        Phone.type("emailEditText", "jana@gmial.com"); Phone.tapOnPage("Continue"); Phone.settle(); p("typo")
        Phone.type("emailEditText", "jana.nova@gmail.com"); Phone.tapOnPage("Continue"); Phone.settle(); p("reg2")
        Phone.type("passwordEditText", "Snezka2024x"); Phone.type("passwordRetypeEditText", "Snezka2024x"); Phone.tapOnPage("Continue"); p("reg3")
        Phone.type("phoneEditText", "905123456"); Phone.tapOnPage("Continue"); p("reg4")
        Phone.type("nameEditText", "Jana"); Phone.type("surnameEditText", "Nova"); Phone.tapId("rbAgreement2"); Phone.tapOnPage("Continue"); p("reg5")
        Phone.tapId("birthdateEditText"); p("picker")
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2000, 2, 5); picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); Phone.settle(); Phone.waitOutDebounce(); p("date")
        Phone.tapOnPage("Continue"); p("reg6")
        Phone.tapId("streetEditText"); p("suggest")
        Phone.tapOnPage("Continue"); p("reg7?")
    }
}
