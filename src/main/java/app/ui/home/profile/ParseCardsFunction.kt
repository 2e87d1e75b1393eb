/*
 * Wraps parseCards as a Json-to-Card function, passing the constructor's card types into every
 * call.
 */
package app.ui.home.profile

import app.models.Card
import app.models.CardType
import app.models.parseCards
import gr.Json

internal class ParseCardsFunction(private val cardTypes: List<CardType>) :
    (Json) -> Card {
    override fun invoke(json: Json): Card =
        parseCards(json, cardTypes)
}
