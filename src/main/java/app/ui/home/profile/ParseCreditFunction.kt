/*
 * Singleton wrapper exposing parseCurrencyCredit as a (Json) -> CurrencyCredit function value.
 */
package app.ui.home.profile

import app.models.CurrencyCredit
import gr.Json

internal object ParseCreditFunction : (Json) -> CurrencyCredit {
    override fun invoke(json: Json): CurrencyCredit =
        parseCurrencyCredit(json)
}
