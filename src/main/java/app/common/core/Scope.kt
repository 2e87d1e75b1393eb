/*
 * Runs a block in which ! unwraps Results, and turns the first failure into the block's overall
 * Failure.
 */
package app.common.core

import gr.Result
import gr.failure
import gr.success
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.startCoroutine

/**
 * The outer continuation exit is resumed with success(value) when block returns. When a ! meets a
 * Failure, exit is resumed with failure(e) instead, because that ! then stays suspended.
 */
suspend fun <E, V> resultScope(block: suspend ResultScope<E>.() -> V): Result<E, V> =
    suspendCancellableCoroutine { exit ->
        val scope = ResultScope<E> { if (exit.isActive) exit.resume(failure(it)) {} }
        suspend { exit.resume(success(block(scope))) {} }.startCoroutine(object : Continuation<Unit> {
            // The block runs in the caller's coroutine context.
            override val context: CoroutineContext
                get() = exit.context

            override fun resumeWith(result: kotlin.Result<Unit>) {
                // A thrown exception also reaches the caller through exit while it is still active;
                // otherwise it is only logged.
                result.exceptionOrNull()?.let { if (exit.isActive) exit.resumeWithException(it) else it.printStackTrace() }
            }
        })
    }
