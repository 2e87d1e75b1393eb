/*
 * Turns parseUserSkiStats into a Json parser object by delegating invoke to it.
 */
package app.ui.home.profile

import app.models.parseUserSkiStats
import gr.Json

class UserSkiStatsParser : (Json) -> Any? by ::parseUserSkiStats
