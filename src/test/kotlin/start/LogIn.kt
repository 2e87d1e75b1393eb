package start

import android.app.Activity
import sk.welriro.R

/**
 * Logs in from the welcome screen as a user does: taps "Log in", types the e-mail and the
 * password, taps "Log in" on the login screen. Returns the screen it ends on (home on success).
 */
fun Phone.logIn(email: String = "demo@welriro.example", password: String = "Welriro2024"): Activity {
    tap(app.getString(R.string.layout_button_log_in))
    type("emailEditText", email)
    type("passwordEditText", password)
    return tap(app.getString(R.string.layout_button_log_in))
}
