/*
 * Identifies a chosen map point by its id together with its concrete Poi subclass.
 */
package app.ui.home.map

data class SelectedPoi(
    val id: Int,
    val type: Class<out Poi>
)
