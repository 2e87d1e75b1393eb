package gr

/**
 * Holds only the error value E and no result, hence State<E, Nothing>.
 */
data class Failure<out E>(val value: E) : State<E, Nothing>()
