package app.ui.home.profile

import app.models.WebToken
import app.models.parseWebToken
import gr.Json

/**
 * Adapts parseWebToken into a function value for passing as a parser.
 */
internal class ParseWebTokenFunction : (Json) -> WebToken {
    override fun invoke(json: Json): WebToken =
        parseWebToken(json)
}
