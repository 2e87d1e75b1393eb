/*
 * Json callback that ignores its input and returns Unit.
 */
package app.core.client

import gr.Json

object FoxEntryRequestPostNoOp : (Json) -> Unit {
    override fun invoke(json: Json) = Unit
}
