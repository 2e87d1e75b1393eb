/*
 * Pairs an available credit amount with the currency it is counted in.
 */
package app.models

data class CurrencyCredit(
    val availableCredits: Double,
    val currency: Currency
)
