/*
 * Immutable value that pairs a line's styling (fill and stroke colors, stroke width, optional dash
 * pattern) with its geometry and a label placed at a separate marker position.
 */
package app.ui.home.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem

/**
 * Data-class equality compares every field, including both lists; pattern may be null.
 */
data class Path(
    val color: Int,
    val strokeColor: Int,
    val stroke: Float,
    val pattern: List<PatternItem>?,
    val label: String,
    val marker: LatLng,
    val points: List<LatLng>
)
