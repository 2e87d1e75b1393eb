/*
 * Wraps parseProfile so it can be passed as a (Json) -> Profile function.
 */
package app.ui.home.profile

import app.models.Profile
import app.models.parseProfile
import gr.Json

internal class ParseProfileFunction : (Json) -> Profile {
    override fun invoke(json: Json): Profile =
        parseProfile(json)
}
