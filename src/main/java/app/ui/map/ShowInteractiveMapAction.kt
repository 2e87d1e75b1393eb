/*
 * Sends the show-interactive-map message and always returns true.
 */
package app.ui.map

import app.Msg
import app.send

internal object ShowInteractiveMapAction : () -> Boolean {
    override fun invoke(): Boolean {
        send(Msg.MapMsg.ShowInteractiveMap)
        return true
    }
}
