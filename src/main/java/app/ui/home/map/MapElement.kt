/*
 * Sealed root of map items: each draws itself onto a GoogleMap and returns its own remover.
 */
package app.ui.home.map

import androidx.activity.ComponentActivity

import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager

sealed class MapElement {
    abstract fun draw(
        map: GoogleMap,
        activity: ComponentActivity,
        clusterer: ClusterManager<Poi>
    ): () -> Unit

    abstract val id: Int

    /**
     * Null unless a subclass overrides it.
     */
    open val poiType: Int? get() = null
}
