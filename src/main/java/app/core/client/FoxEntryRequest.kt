/*
 * Pairs a query with options, both typed as Any.
 */
package app.core.client

data class FoxEntryRequest(
    val query: Any,
    val options: Any,
)
