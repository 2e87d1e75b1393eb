package app.ui.map

import com.google.android.gms.maps.model.LatLngBounds

/**
 * A pending camera zoom, cleared by MapViewModel.zoomDone once applied.
 */
sealed class ZoomType {
    /**
     * Fit the camera to resortBounds; the "back to resort" button shows while the camera centre is
     * outside resortOuterBounds.
     */
    data class Resort(
        val resortBounds: LatLngBounds,
        val resortOuterBounds: LatLngBounds,
    ) : ZoomType()
}
