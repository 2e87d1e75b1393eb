/*
 * Parameterless callback that sends Msg.Register.Discard on every call.
 */
package app.ui.register

import app.Msg
import app.send

internal object RegisterShowDiscard : () -> Unit {

    override operator fun invoke() {
        send(Msg.Register.Discard)
    }
}
