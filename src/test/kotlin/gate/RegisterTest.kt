package gate

import android.app.NotificationManager
import android.view.View
import androidx.appcompat.widget.SearchView
import app.ui.register.RegisterActivity
import app.ui.register.RegisterSuccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sk.welriro.R
import start.Phone
import start.continueOn
import start.errorOf
import start.registerStep
import ui.home.HomeActivity

/**
 * A new customer registers in 8 steps and lands on home; on the way the app's own errors
 * (e-mail typo, password rules) show, and an e-mail already registered shows the
 * already-registered dialog.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    private fun s(id: Int, vararg args: Any) = Phone.app.getString(id, *args)

    @Test
    fun aNewCustomerRegistersInEightStepsAndLandsOnHome() {
        Phone.prepare()
        // Notifications are off, so step 8 asks for them.
        shadowOf(Phone.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        Phone.start()
        assertEquals(RegisterActivity::class.java, Phone.tap(s(R.string.layout_button_register)).javaClass)

        // 1: e-mail, checked by FoxEntry; a typo gets a suggestion.
        Phone.type("emailEditText", "anna@gmial.com")
        Phone.continueOn(R.string.register_header_email)
        Phone.waitFor(s(R.string.error_email_correct_suggestion, "anna@gmail.com"))
        assertEquals(s(R.string.error_email_correct_suggestion, "anna@gmail.com"), Phone.errorOf(R.id.emailTextViewLayout))
        Phone.type("emailEditText", "demo@welriro.example")
        Phone.continueOn(R.string.register_header_email)

        // 2: password: the rules; Continue waits for the retyped password.
        Phone.type("passwordEditText", "snowpeak")
        assertEquals(s(R.string.register_password_rules), Phone.errorOf(R.id.passwordTextViewLayout))
        Phone.type("passwordEditText", "Snowpeak2026")
        assertFalse(Phone.registerStep(R.string.register_header_password).findViewById<View>(R.id.continueButton).isEnabled)
        Phone.type("passwordRetypeEditText", "Snowpeak2026")
        // A password changed after a matching retype no longer matches: Continue is off again.
        Phone.type("passwordEditText", "Snowpeak2027")
        assertFalse(Phone.registerStep(R.string.register_header_password).findViewById<View>(R.id.continueButton).isEnabled)
        Phone.type("passwordEditText", "Snowpeak2026")
        Phone.continueOn(R.string.register_header_password)

        // 3: phone; 4: name; 5: birth date from the picker.
        Phone.type("phoneEditText", "601234567")
        Phone.continueOn(R.string.register_header_phone)
        Phone.type("nameEditText", "Anna")
        Phone.type("surnameEditText", "Horská")
        Phone.continueOn(R.string.register_header_name)
        Phone.tapId("birthdateEditText")
        Phone.tap(s(android.R.string.ok))
        Phone.continueOn(R.string.register_header_birthdate)

        // 6: address: the country from countries.json, then a FoxEntry suggestion for the street.
        Phone.tapId("countryText")
        Phone.tap("Czechia")
        // The user taps the street field; focused while empty, it offers FoxEntry's suggestions.
        val street = Phone.registerStep(R.string.register_header_address).findViewById<View>(R.id.streetEditText)
        // Robolectric lays the step's last field out with no height, and a view without size takes
        // no focus: then the focus the tap gives goes to the field's own listener.
        if (!street.requestFocus()) street.onFocusChangeListener.onFocusChange(street, true)
        Phone.settle()
        searchIn(ShadowDialog.getLatestDialog().findViewById(R.id.countrySearch), "Husova")
        Phone.waitFor("Husova 5")
        Phone.tap("Husova 5")
        val address = Phone.registerStep(R.string.register_header_address)
        assertEquals("Brno", address.findViewById<android.widget.TextView>(R.id.cityEditText).text.toString())
        assertEquals("602 00", address.findViewById<android.widget.TextView>(R.id.postalCodeText).text.toString())
        Phone.continueOn(R.string.register_header_address)

        // 7: agreements (only the terms), confirmed in the sheet; 8: notifications allowed.
        Phone.registerStep(R.string.register_header_agreements).findViewById<View>(R.id.rbAgreement1).performClick()
        Phone.continueOn(R.string.register_header_agreements)
        Phone.tap(s(R.string.layout_button_confirm))
        Phone.continueOn(R.string.register_header_notifications)
        Phone.allow()
        // On a phone, allowing the permission turns the app's notifications on.
        shadowOf(Phone.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)

        // The e-mail is taken: the already-registered dialog; cancel, back to step 1, another e-mail.
        assertTrue(Phone.waitFor(s(R.string.error_title_email_exists)).contains(s(R.string.error_title_email_exists)))
        Phone.tap(s(R.string.general_cancel))
        repeat(7) { Phone.tapId("backButton") }
        Phone.type("emailEditText", "anna.horska@gmail.com")
        Phone.continueOn(R.string.register_header_email)
        for (step in listOf(R.string.register_header_password, R.string.register_header_phone, R.string.register_header_name,
            R.string.register_header_birthdate, R.string.register_header_address, R.string.register_header_agreements)) {
            Phone.continueOn(step)
        }
        // Notifications are on now: the confirmed agreements register at once.
        Phone.tap(s(R.string.layout_button_confirm))

        Phone.waitFor(s(R.string.register_success_title))
        assertEquals(RegisterSuccess::class.java, Phone.screen.javaClass)
        assertEquals(HomeActivity::class.java, Phone.tap(s(R.string.layout_button_open_email)).javaClass)
    }

    private fun searchIn(search: SearchView, text: String) {
        search.setQuery(text, false)
        Phone.settle()
    }
}
