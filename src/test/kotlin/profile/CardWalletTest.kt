/*
 * Opens the card tab and the card's detail, and checks two actions there. Saving to Google Wallet
 * must leave at least one JWT in Pay.savedJwts. Downloading the image must queue exactly one
 * DownloadManager request for a URL on the card image host.
 */
package profile

import android.app.DownloadManager
import com.google.android.gms.pay.Pay
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.welriro.R
import start.Phone
import start.logIn

/** The card's detail saves it to Google Wallet and downloads the card's image. */
@RunWith(RobolectricTestRunner::class)
class CardWalletTest {

    @Test
    fun theCardGoesToTheWalletAndItsImageDownloads() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        Phone.tap(Phone.app.getString(R.string.my_card))
        Phone.waitFor("1 9900 0000 0025")
        // The card's detail button comes first, the tickets' second.
        Phone.tap("Logo")

        Phone.tap(Phone.app.getString(R.string.save_to_google_wallet))
        // No screen ever shows this text, so the wait runs its full 3000 ms. That gives the save's
        // background work time to finish before the check.
        Phone.waitFor("no such text", timeoutMillis = 3000)
        assertTrue(Pay.savedJwts.toString(), Pay.savedJwts.isNotEmpty())

        Phone.tap(Phone.app.getString(R.string.profile_button_download_image))
        val downloads = shadowOf(Phone.app.getSystemService(DownloadManager::class.java))
        Phone.waitFor("no such text", timeoutMillis = 3000)
        // Exactly one request is allowed: a repeated tap or a retry would fail the test.
        assertTrue(downloads.requestCount == 1)
        val url = shadowOf(downloads.getRequest(0)).uri.toString()
        // The request's URI must start with the image host. The message shows the actual URL.
        assertTrue(url, url.startsWith("https://tmr.carecloud.cz/"))
    }
}
