package app.ui.events

import app.models.Accommodation
import app.models.parseAccommodation
import gr.Json
import gr.get

/**
 * As a (Json) -> Accommodation it can be passed wherever a parser function is expected.
 */
class AccommodationParser : (Json) -> Accommodation {
    override fun invoke(json: Json): Accommodation = parseAccommodation(json["result"]["accommodation"])
}
