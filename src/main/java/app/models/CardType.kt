package app.models

/**
 * A kind of customer card; cards refer to it by id, and name decides their priority.
 */
data class CardType(
        val id: String,
        val name: String
)
