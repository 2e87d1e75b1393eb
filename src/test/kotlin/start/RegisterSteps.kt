package start

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import sk.welriro.R

/**
 * The register screen keeps all 8 step pages alive side by side, each with its own "Continue":
 * the step page is found by the header it shows.
 */
fun Phone.registerStep(header: Int): View {
    val pager = screen.findViewById<ViewPager>(R.id.registerFragmentPager)
    val text = app.getString(header)
    return (0 until pager.childCount).map { pager.getChildAt(it) }
        .first { page -> page.findViewById<TextView>(R.id.welcomeHead)?.text?.toString() == text }
}

private val stepHeaders = listOf(R.string.register_header_email, R.string.register_header_password,
    R.string.register_header_phone, R.string.register_header_name, R.string.register_header_birthdate,
    R.string.register_header_address, R.string.register_header_agreements, R.string.register_header_notifications)

/** Taps "Continue" on the step page showing header, which must be the step shown, then follows the app. */
fun Phone.continueOn(header: Int): Activity {
    val shown = screen.findViewById<ViewPager>(R.id.registerFragmentPager).currentItem
    check(shown == stepHeaders.indexOf(header)) { "The register screen shows \"${app.getString(stepHeaders[shown])}\", not \"${app.getString(header)}\"" }
    val button = registerStep(header).findViewById<View>(R.id.continueButton)
    check(button.isEnabled) { "Continue is disabled on \"${app.getString(header)}\"" }
    button.performClick()
    return follow(screen)
}

/** The text of the error the input layout around field id shows, if any. */
fun Phone.errorOf(layoutId: Int): String? =
    (screen.findViewById<View>(layoutId) as com.google.android.material.textfield.TextInputLayout).error?.toString()
