/*
 * A list of live cams paired with a total cam count.
 */
package app.ui.cams

import app.models.LiveCam

data class LiveCamResult(val cams: List<LiveCam>, val totalCams: Int)
