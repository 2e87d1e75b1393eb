/*
 * Immutable map view state whose three fields all default to null, so it can be built with no
 * arguments.
 */
package app.ui.home.map

import app.ui.map.MapUiState
import app.ui.map.ZoomType
import gr.ErrorWithMsg
import gr.State

data class MapViewAtomState(
  val mapUiState: State<ErrorWithMsg, MapUiState>? = null,
  val previousResortId: Int? = null,
  val zoomType: ZoomType? = null,
)
