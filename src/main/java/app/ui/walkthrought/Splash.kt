/*
 * Decides where the splash screen leads. It sets Exponea to flush events immediately, then uses
 * bind to pass the login check to a callback that opens either home or the session setup.
 */
package app.ui.walkthrought

import app.UserSession
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.FlushMode
import gr.bind
import gr.miratra.context
import gr.isContent
import sk.welriro.databinding.ActivitySplashBinding
import ui.home.startHomeActivity

internal fun ActivitySplashBinding.show() {
    Exponea.flushMode = FlushMode.IMMEDIATE
    // Logged-in users go straight home, everyone else through the session setup
    bind({ combineSplashState(session) }) {
        if (it) context.startHomeActivity() else startSessionActivity()
    }
}

/**
 * The result is session.userLogin.isContent, the flag that the bind callback branches on.
 */
internal fun combineSplashState(session: UserSession) = session.userLogin.isContent
