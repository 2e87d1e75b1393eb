package app.ui.events

import app.models.Event
import app.models.parseEvent
import gr.Json
import gr.get

/**
 * Reads result.event and returns the Event parseEvent yields.
 */
class EventParser : (Json) -> Event {
    override fun invoke(json: Json): Event = parseEvent(json["result"]["event"])
}
