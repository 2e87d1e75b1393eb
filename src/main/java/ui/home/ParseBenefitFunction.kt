package ui.home

import app.models.Benefit
import app.models.parseBenefit
import gr.Json
import gr.get
import gr.nullList

/** Разбирает ответ со списком бенефитов. */
fun parseWelriroBenefitsResults(json: Json): List<Benefit>? {
    // When the "data" array is missing, the result is null, not an empty list.
    val data = json["data"].nullList ?: return null
    return data.map(::parseBenefit)
}
