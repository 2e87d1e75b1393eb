/*
 * Either a success value or an error value, and Nothing lets each case fit any Result.
 */
package gr

sealed class Result<out E, out V> {
    data class Success<A>(val value: A) : Result<Nothing, A>()

    data class Failure<E>(val value: E) : Result<E, Nothing>()
}
