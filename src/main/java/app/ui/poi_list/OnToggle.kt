/*
 * Identifies one row by section and index; toggle compares rows by value.
 */
package app.ui.poi_list

data class OnToggle(
    val section: ListSection,
    val index: Int
)
