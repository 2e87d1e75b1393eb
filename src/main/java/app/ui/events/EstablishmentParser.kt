/*
 * Parses an Establishment from the response's result.event node with parseEstablishment.
 */
package app.ui.events

import app.models.Establishment
import app.models.parseEstablishment
import gr.Json
import gr.get

class EstablishmentParser : (Json) -> Establishment {
    override fun invoke(json: Json): Establishment = parseEstablishment(json["result"]["event"])
}
