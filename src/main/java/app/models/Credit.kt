/*
 * Available credit total plus a per-currency breakdown that defaults to empty.
 */
package app.models

data class Credit(
        val availableCredits: Double,
        val credits: List<CurrencyCredit> = ArrayList()
)
