/*
 * The state whose first load is in flight, with no value or error.
 */
package gr

object Loading : State<Nothing, Nothing>()
