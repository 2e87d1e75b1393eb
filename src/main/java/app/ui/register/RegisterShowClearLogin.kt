/*
 * Callback that ignores its Boolean and sends Msg.Login.ClearLoginState.
 */
package app.ui.register

import app.Msg
import app.send

internal object RegisterShowClearLogin : (Boolean) -> Unit {

    override operator fun invoke(error: Boolean) {
        send(Msg.Login.ClearLoginState)
    }
}
