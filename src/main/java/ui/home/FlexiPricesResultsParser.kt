package ui.home

import app.models.parseFlexiPricesResults
import gr.Json

/** Парсер ответа с гибкими ценами. */
class FlexiPricesResultsParser : (Json) -> Any?{
    override fun invoke(json: Json): Any? {
        // Wraps parseFlexiPricesResults, and callers must cast the untyped Any? result.
        return parseFlexiPricesResults(json)
    }
}
