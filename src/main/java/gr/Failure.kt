package gr

/**
 * Holds only the error value E and no result, hence State<Nothing>.
 */
data class Failure<E>(val value: E) : State<Nothing>()
