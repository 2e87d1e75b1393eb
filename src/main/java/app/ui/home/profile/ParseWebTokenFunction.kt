/*
 * Wraps parseWebToken as a function turning Json into the token String.
 */
package app.ui.home.profile

import app.models.parseWebToken
import gr.Json

internal class ParseWebTokenFunction : (Json) -> String {
    override fun invoke(json: Json): String =
        parseWebToken(json)
}
