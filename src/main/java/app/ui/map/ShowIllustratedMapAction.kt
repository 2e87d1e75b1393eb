/*
 * Sends the show-illustrated-map message and always returns true.
 */
package app.ui.map

import app.Msg
import app.send

internal object ShowIllustratedMapAction : () -> Boolean {
    override fun invoke(): Boolean {
        send(Msg.MapMsg.ShowIllustratedMap)
        return true
    }
}
