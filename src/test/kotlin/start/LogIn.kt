package start

import android.app.Activity
import android.view.View
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import sk.welriro.R

/**
 * Logs in from the welcome screen as a user does: taps "Log in", types the e-mail and the
 * password, taps "Log in" on the login screen. Returns the screen it ends on (home on success).
 */
fun Phone.logIn(email: String = "demo@welriro.example", password: String = "Welriro2024"): Activity {
    tap(app.getString(R.string.layout_button_log_in))
    waitOutDebounce()
    type("emailEditText", email)
    type("passwordEditText", password)
    tap(app.getString(R.string.layout_button_log_in))
    // On a busy machine the servers answer later: follow the app while the login is loading.
    val end = System.currentTimeMillis() + 20000
    while (screen.findViewById<View>(R.id.loginLoading)?.isShown == true && System.currentTimeMillis() < end) follow(screen)
    return screen.also { waitOutDebounce() }
}

/**
 * The app ignores a second click within 500 ms of the last (gr.miratra.DebouncingOnClickListener,
 * re-enabled by a delayed post); Robolectric's clock stands still unless moved, so move it.
 */
fun Phone.waitOutDebounce() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
