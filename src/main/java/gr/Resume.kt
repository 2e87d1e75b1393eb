/*
 * Message carrying a suspended coroutine's continuation, to be resumed with Unit.
 */
package gr

import kotlin.coroutines.Continuation

class Resume(val continuation: Continuation<Unit>) : BaseMsg
