/*
 * Fills a JsonBuilder with this card's id under card_id and the fixed file type png.
 */
package app.ui.home.profile

import app.models.Card
import gr.JsonBuilder

internal class CardDetailsBuilder(private val cardDetail : Card) : (JsonBuilder) -> Unit {
    override fun invoke(jsonBuilder: JsonBuilder) {
        with(jsonBuilder) {
            "card_id"..cardDetail.cardId
            "file_type".."png"
        }
    }
}
