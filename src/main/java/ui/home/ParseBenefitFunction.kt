package ui.home

import app.models.parseBenefit
import gr.Json

/** Разбирает ответ со списком бенефитов. */
fun parseWelriroBenefitsResults(json: Json): Any? {
    // When array("data") gives null, the result is null, not an empty list.
    val data = json.array("data") ?: return null
    return data.parseList(::parseBenefit)
}
