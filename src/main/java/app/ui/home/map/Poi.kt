/*
 * Sealed map-element base that doubles as a clustering item.
 */
package app.ui.home.map

import com.google.maps.android.clustering.ClusterItem

sealed class Poi : MapElement(), ClusterItem {

    /**
     * Each subclass supplies its own open state.
     */
    abstract val isOpen: Boolean

    // Cluster API
    override fun getTitle(): String = ""
    /**
     * Every Poi returns an empty title and snippet and a z-index of 0.
     */
    override fun getSnippet(): String = ""
    override fun getZIndex(): Float = 0F
}
