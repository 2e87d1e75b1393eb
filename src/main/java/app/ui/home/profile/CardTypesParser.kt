/*
 * Turns parseCardTypes into a Json parser object by delegating invoke to it.
 */
package app.ui.home.profile

import app.models.parseCardTypes
import gr.Json

class CardTypesParser : (Json) -> Any? by ::parseCardTypes
