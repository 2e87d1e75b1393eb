package settings

import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.welriro.R
import start.Phone
import start.chooseResort
import start.logIn

/** The e-shop tab opens the favourite resort's shop, signed in with the customer's token. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {

    @Test
    fun theShopTabOpensTheResortShopSignedIn() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        Phone.chooseResort("Snowpeak Valley")
        Phone.tap(Phone.app.getString(R.string.eshop_headline))
        val url = Phone.webViewUrl()!!
        assertTrue(url, Regex("https://www\\.shop\\.example/EN/snowpeak\\?token=\\w+").matches(url))
        // The page the web view shows greets the customer the token belongs to.
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        assertTrue(page, page.contains("Signed in as Jana Demová"))
    }
}
