/*
 * Context element that holds the message being handled, which exception handlers look up through
 * Key.
 */
package gr

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

data class CoroutineMsg(val msg: BaseMsg) : AbstractCoroutineContextElement(CoroutineMsg) {
    companion object Key : CoroutineContext.Key<CoroutineMsg>
}
