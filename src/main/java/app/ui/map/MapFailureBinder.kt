/*
 * Binds an error to the map failure view: the retry button sends a map load message, and the text
 * shows the parsed error message.
 */
package app.ui.map

import app.Msg
import app.core.client.parseApiError
import app.send
import gr.ErrorWithMsg
import gr.miratra.debounceClick
import sk.welriro.databinding.ActivityMapBinding

internal class MapFailureBinder(private val binding: ActivityMapBinding) :
    (ErrorWithMsg) -> Unit {
    override fun invoke(error: ErrorWithMsg) {
        binding.failure.retryButton.debounceClick {
            send(Msg.MapMsg.Load(true))
        }

        val errorParsed = binding.parseApiError(error)
        binding.failure.failureText.text = errorParsed.message
    }
}
