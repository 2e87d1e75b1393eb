/*
 * Progress report that is either the single Running object or an Error carrying a value.
 */
package gr

sealed class Update<out E> {
    object Running : Update<Nothing>()

    data class Error<E>(val value: E) : Update<E>()
}
