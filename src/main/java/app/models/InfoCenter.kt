/*
 * Immutable holder for a name, a number and business-hour strings.
 */
package app.models

data class InfoCenter(
    val name: String,
    val businessHours24: List<String>,
    val number: String,
)
