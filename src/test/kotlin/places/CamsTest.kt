/*
 * Opens a cam from the favourite resort's dashboard and checks what the cam screen's player plays.
 * It checks the tapped cam first, then another cam tapped from the cam list. playing() maps every
 * shown videoPlayer view to its current media URI, so comparing against a one-element list also
 * checks that exactly one player is shown.
 */
package places

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Phone
import start.chooseResort
import start.logIn
import start.shownViews
import start.shown
import start.waitGone

@RunWith(RobolectricTestRunner::class)
class CamsTest {

    /** What the shown players play. */
    private fun playing(): List<String?> = Phone.shownViews("videoPlayer")
        .map { ((it as PlayerView).player as ExoPlayer?)?.currentMediaItem?.localConfiguration?.uri?.toString() }

    @Test
    fun aCamFromTheDashboardPlaysItsStream() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        Phone.chooseResort("Snowpeak Valley")
        Phone.waitFor("Summit", "Valley station", "Snowpark")

        Phone.tap("Summit")
        // The dashboard has left (it shows these cams too).
        Phone.waitGone("Chalet Vrchol")
        val texts = Phone.waitFor("Snowpeak Valley, Snowpeak Valley Ski Resort", "1980 m", "Valley station")
        assertTrue(texts.toString(), texts.containsAll(listOf("Snowpeak Valley, Snowpeak Valley Ski Resort", "Summit", "1980 m", "Valley station")))
        // The tapped cam's stream is the one loaded. A list with a second player, or a null URI,
        // fails this too.
        assertEquals(listOf("https://localhost/streams/1011.wav"), playing())

        // Another cam of the list takes over the player.
        Phone.tap("Valley station")
        // This is a fixed settle, not a waitFor, because the player's media item changes without
        // any new text to wait for.
        Phone.settle(2000)
        assertEquals(listOf("https://localhost/streams/1012.wav"), playing())
    }
}
