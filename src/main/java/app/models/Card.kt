/*
 * Plain value pairing a card's id and number with its state and type.
 */
package app.models

data class Card(
        val cardId: String,
        val state: CardState,
        val cardType: CardType,
        val cardNumber: String
)
