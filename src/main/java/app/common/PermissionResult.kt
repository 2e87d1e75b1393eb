/*
 * Permission outcome: Granted carries the request's input, Declined carries nothing.
 */
package app.common

sealed class PermissionResult<out T> {

    data class Granted<T>(val data : T) : PermissionResult<T>()

    object Declined : PermissionResult<Nothing>()
}
