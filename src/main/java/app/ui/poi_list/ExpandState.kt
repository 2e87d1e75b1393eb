/*
 * Holds the previous and current toggle, both null by default.
 */
package app.ui.poi_list

data class ExpandState(
    val previous: OnToggle? = null,
    val current: OnToggle? = null
)
