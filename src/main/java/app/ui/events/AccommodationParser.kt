package app.ui.events

import app.models.parseAccommodation
import gr.Json
import gr.get

/**
 * As a (Json) -> Any? it can be passed wherever a parser function is expected.
 */
class AccommodationParser : (Json) -> Any? {
    override fun invoke(json: Json): Any? = json["result"]["accommodation"].parseAccommodation()
}
