package app.ui.cams

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.Msg
import app.common.extensions.loadImage
import app.models.LiveCam
import app.send
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import gr.miratra.gone
import gr.miratra.visible
import gr.miratra.visibleIf
import sk.welriro.R
import sk.welriro.databinding.PlayerLayoutBinding

/**
 * Plays the cam's stream in this player layout. The ExoPlayer already attached to the view is
 * reused, so switching cams only swaps the media item; a new one is built when none is attached and
 * released when the activity is destroyed. The cover image stays until the first frame is ready.
 */
fun PlayerLayoutBinding.showPlayer(activity: ComponentActivity, cam: LiveCam) {
    val exoPlayer = videoPlayer.player as? ExoPlayer ?: ExoPlayer.Builder(activity).build().also { player ->
        videoPlayer.player = player
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                player.release()
            }
        })
    }

    playerCover.loadImage(cam.imageUrl, R.drawable.empty_background_no_video)
    playerCover.visible()
    playerError.gone()

    // StateListener instances are equal by name, so this replaces the listener of the previous cam
    // instead of adding a second one.
    val listener = StateListener(
        onStateChange = { state ->
            videoLoading.visibleIf(state == Player.STATE_BUFFERING)
            if (state == Player.STATE_READY) playerCover.gone()
        },
        onIsPlayingChange = { isPlaying -> send(Msg.Player.UpdatePlaying(isPlaying)) },
        onError = {
            videoLoading.gone()
            playerCover.visible()
            playerError.visible()
        }
    )
    exoPlayer.removeListener(listener)
    exoPlayer.addListener(listener)

    // A cam without a stream shows only its cover image.
    if (!cam.streamEnabled || cam.streamUrl.isEmpty()) {
        exoPlayer.stop()
        exoPlayer.clearMediaItems()
        videoLoading.gone()
        return
    }

    videoLoading.visible()
    exoPlayer.setMediaItem(MediaItem.fromUri(cam.streamUrl))
    exoPlayer.prepare()
    exoPlayer.playWhenReady = true
}

/**
 * Stops and releases the player attached to this layout and detaches it from the view, so the
 * stream is held by one player only.
 */
fun PlayerLayoutBinding.clear() {
    videoPlayer.player?.release()
    videoPlayer.player = null
    videoLoading.gone()
    playerError.gone()
    playerCover.visible()
}
