/*
 * Holds the player's screen state as one immutable value: every field is a val, so updates build a
 * new instance with copy, as the optics in PlayerStateZoom do.
 */
package app

import app.core.ScreenOrientation
import app.models.LiveCam
import kotlinx.coroutines.Job

data class PlayerState(
	val cam: LiveCam? = null,
	val isPlaying: Boolean = false,
	val isPip: Boolean = false,
	val lockedOrientation: ScreenOrientation? = null,
	val currentOrientation: ScreenOrientation = ScreenOrientation.Portrait,
	val runningTransition: AnimatedTransition? = null,
	val autoTransition: Job? = null,
	val miniPlayerThreshold: Int = 0,
	val isMini: Boolean = false,
)
