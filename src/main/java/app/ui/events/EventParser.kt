package app.ui.events

import app.models.parseEvent
import gr.Json
import gr.get

/**
 * Reads result.event and returns whatever parseEvent yields.
 */
class EventParser : (Json) -> Any? {
    override fun invoke(json: Json): Any? = json["result"]["event"].parseEvent()
}
