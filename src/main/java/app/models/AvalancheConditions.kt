/*
 * Avalanche danger levels, icons and texts for morning, afternoon and the current moment.
 */
package app.models

data class AvalancheConditions(

    val amLevel: Int,
    val pmLevel: Int,
    val currentLevel: Int,

    val icon: String,

    val amIcon: String,
    val pmIcon: String,

    val pmText: String,
    val amText: String,
    val currentText: String

) {

    /**
     * Computed once at construction; only amIcon and icon are checked.
     */
    val isEmpty = amIcon.isEmpty() && icon.isEmpty()

}
