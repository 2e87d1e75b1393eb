/*
 * Forwards ExoPlayer playback-state, is-playing and error events unchanged to three callbacks, and
 * bases its identity only on name.
 */
package app.ui.cams

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class StateListener(
    val onStateChange: (Int) -> Unit,
    val onIsPlayingChange: (Boolean) -> Unit,
    val onError: (PlaybackException) -> Unit,
    val name: String = "VideoStateListener"
) : Player.Listener {

    override fun onPlaybackStateChanged(state: Int) {
        onStateChange(state)
    }

    override fun onPlayerError(error: PlaybackException) {
        onError(error)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        onIsPlayingChange(isPlaying)
    }

    /**
     * Equality compares name hashes, so two listeners with the same name are equal whatever their
     * callbacks, and different names whose hashes collide are equal too.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is StateListener -> other.hashCode() == hashCode()
            else -> false
        }
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

}
