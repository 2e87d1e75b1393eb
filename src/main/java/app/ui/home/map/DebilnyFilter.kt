/*
 * A layer choice: every layer, or an explicit set of Poi subclasses.
 */
package app.ui.home.map

sealed class DebilnyFilter {
    object AllLayers : DebilnyFilter()
    data class Layers(val list: Set<Class<out Poi>>) : DebilnyFilter()
}
