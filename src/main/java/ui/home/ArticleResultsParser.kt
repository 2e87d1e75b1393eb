package ui.home

import app.models.parseArticleResults
import gr.Json

/** Парсер ответа со списком статей. */
class ArticleResultsParser : (Json) -> Any?{
    override fun invoke(json: Json): Any? {
        // Lets parseArticleResults be passed wherever a (Json) -> Any? parser is expected.
        return parseArticleResults(json)
    }
}
