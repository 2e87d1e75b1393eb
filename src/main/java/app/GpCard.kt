/*
 * A card value that is either present as a string or unavailable.
 */
package app

sealed class GpCard {
    data class Available(val card: String) : GpCard()
    object UnAvailable : GpCard()
}
