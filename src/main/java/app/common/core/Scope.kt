package app.common.core

import gr.Result
import gr.failure
import gr.success
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.startCoroutine

suspend fun <E, V> resultScope(block: suspend ResultScope<E>.() -> V): Result<E, V> =
    suspendCancellableCoroutine { exit ->
        val scope = ResultScope<E> { if (exit.isActive) exit.resume(failure(it)) {} }
        // Runs block in exit's context; a returned value resumes exit with success.
        suspend { exit.resume(success(block(scope))) {} }.startCoroutine(object : Continuation<Unit> {
            override val context: CoroutineContext
                get() = exit.context

            override fun resumeWith(result: kotlin.Result<Unit>) {
                // Completion is only logged here; the outcome reaches the caller through exit.
                result.exceptionOrNull()?.printStackTrace()
            }
        })
    }
