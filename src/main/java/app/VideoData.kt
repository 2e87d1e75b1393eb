/*
 * Pairs one live camera with whether its video is currently playing.
 */
package app

import app.models.LiveCam

data class VideoData(
    val cam: LiveCam,
    val isPlaying: Boolean
)
