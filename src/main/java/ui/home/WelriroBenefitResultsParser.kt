package ui.home

import gr.Json

/** Парсер ответа со списком бенефитов. */
class WelriroBenefitResultsParser : (Json) -> Any?{
    override fun invoke(json: Json): Any? {
        // Wraps parseWelriroBenefitsResults, so a missing "data" array yields null.
        return parseWelriroBenefitsResults(json)
    }
}
