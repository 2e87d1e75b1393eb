/*
 * Callback that ignores its Boolean and sends Msg.Login.ClearLoginState.
 */
package app.ui.register

import app.Msg
import app.send

internal object RegisterShowClearLogin2 : (Boolean) -> Unit {

    override operator fun invoke(success: Boolean) {
        send(Msg.Login.ClearLoginState)
    }
}
