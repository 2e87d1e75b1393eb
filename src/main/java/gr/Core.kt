/*
 * Reads a channel of messages on one dedicated thread. A Resume message resumes its stored
 * continuation, and each AppMsg starts its own coroutine that runs onMessage. That coroutine
 * carries its message in a CoroutineMsg element, so the shared error handler can pass the failing
 * message to onError.
 */
package gr

import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.launch

inline fun <reified AppMsg : BaseMsg> Channel<BaseMsg>.processMessages(
    crossinline onError: (BaseMsg?, Throwable) -> Unit,
    crossinline onMessage: suspend (AppMsg) -> Unit
) {
    val messageDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    val errorHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The message is null when the failing coroutine has no CoroutineMsg element, as with
            // the reading loop itself.
            onError(context[CoroutineMsg]?.msg, exception)
        }
    }

    GlobalScope.launch(messageDispatcher + errorHandler) {
        this@processMessages.consume {
            for (msg in this) {
                // Messages that are neither Resume nor AppMsg are skipped.
                when (msg) {
                    is Resume -> msg.continuation.resume(Unit)

                    is AppMsg -> launch(SupervisorJob() + CoroutineMsg(msg)) {
                        // The fresh SupervisorJob detaches this coroutine from the loop's job, so
                        // a throwing onMessage does not stop the reading.
                        onMessage(msg)
                    }
                }
            }
        }
    }
}
