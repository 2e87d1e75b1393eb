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
import start.shown
import start.waitGone

@RunWith(RobolectricTestRunner::class)
class CamsTest {

    private fun playing(): String? =
        (Phone.shown<PlayerView>("videoPlayer").player as ExoPlayer).currentMediaItem?.localConfiguration?.uri?.toString()

    @Test
    fun aCamFromTheDashboardPlaysItsStreamAndTheListSwitchesIt() {
        Phone.prepare()
        Phone.start()
        Phone.chooseResort("Snowpeak Valley", Phone.logIn())
        Phone.waitFor("Summit", "Valley station", "Snowpark")

        Phone.tap("Summit")
        // The dashboard has left (it shows these cams too).
        Phone.waitGone("Chalet Vrchol")
        val texts = Phone.waitFor("Snowpeak Valley, Snowpeak Valley Ski Resort", "1980 m", "Valley station")
        assertTrue(texts.toString(), texts.containsAll(listOf("Snowpeak Valley, Snowpeak Valley Ski Resort", "Summit", "1980 m", "Valley station")))
        assertEquals("https://localhost/streams/1011.wav", playing())

        // Another cam of the list takes over the player.
        Phone.tap("Valley station")
        Phone.waitFor("1250 m")
        assertEquals("https://localhost/streams/1012.wav", playing())
    }
}
