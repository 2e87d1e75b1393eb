package app.ui.events

import app.models.parseEstablishment
import gr.Json
import gr.get

/**
 * Reads the nested result.event object and hands it to parseEstablishment.
 */
class EstablishmentParser : (Json) -> Any? {
    override fun invoke(json: Json): Any? = json["result"]["event"].parseEstablishment()
}
