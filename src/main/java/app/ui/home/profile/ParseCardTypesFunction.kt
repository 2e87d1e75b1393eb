/*
 * Wraps parseCardTypes as a (Json) -> List<CardType> value that callers can pass around.
 */
package app.ui.home.profile

import app.models.CardType
import app.models.parseCardTypes
import gr.Json

internal class ParseCardTypesFunction : (Json) -> List<CardType> {
    override fun invoke(json: Json): List<CardType> =
        parseCardTypes(json)
}
