/*
 * Wraps parseEntrances in a function object that takes a gr.Json payload and returns the list of
 * Entrance values it produces.
 */
package app.ui.home.profile

import app.models.Entrance
import app.models.parseEntrances
import gr.Json

// ---------------------------------------------------------------------------
// Entrances response parser
// ---------------------------------------------------------------------------

class EntrancesParser : (gr.Json) -> List<Entrance> {
    override fun invoke(json: gr.Json): List<Entrance> = parseEntrances(json)
}
