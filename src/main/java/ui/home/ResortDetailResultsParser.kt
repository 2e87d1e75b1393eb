package ui.home

import app.models.parseResortDetailResults
import gr.Json

/** Парсер ответа с деталями курорта. */
class ResortDetailResultsParser : (Json) -> Any?{
    override fun invoke(json: Json): Any? {
        // Delegates to parseResortDetailResults, and callers cast the Any? result themselves.
        return parseResortDetailResults(json)
    }
}
