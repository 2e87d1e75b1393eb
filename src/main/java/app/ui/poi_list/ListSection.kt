/*
 * The two sections of the list; OnToggle uses them to address a row.
 */
package app.ui.poi_list

enum class ListSection {
    OPEN, CLOSED
}
