/*
 * Text fields for a seasonal banner, with a rule for when it shows.
 */
package app.ui.cams

data class SeasonalBanner(
    val title: String,
    val desc: String,
    val action: String,
    val cta: String
) {
    /**
     * Visible only if all four strings are non-empty; whitespace counts as content.
     */
    val isVisible get() = title.length > 0 && desc.length > 0 && action.length > 0 && cta.length > 0
}
