/*
 * Turns parseCardUrl into a Json parser object by delegating invoke to it.
 */
package app.ui.home.profile

import app.models.parseCardUrl
import gr.Json

class CardUrlParser : (Json) -> Any? by ::parseCardUrl
