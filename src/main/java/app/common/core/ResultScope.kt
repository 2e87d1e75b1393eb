/*
 * Lets code inside resultScope unwrap a Result with the prefix ! operator.
 */
package app.common.core

import gr.Result
import kotlinx.coroutines.suspendCancellableCoroutine

class ResultScope<E>(private val onFailure: (E) -> Unit) {
    /**
     * On Failure the continuation is never resumed, and onFailure decides the outcome.
     */
    suspend operator fun <V> Result<E, V>.not(): V = suspendCancellableCoroutine { cont ->
        when (this) {
            is Result.Success -> cont.resume(value) { }
            is Result.Failure -> onFailure(value)
        }
    }
}
