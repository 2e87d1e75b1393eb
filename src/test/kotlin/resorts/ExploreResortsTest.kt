package resorts

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.ui.Screen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.Phone
import start.allTexts
import app.favoriteResorts
import kotlinx.coroutines.flow.first

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp")
class ExploreResortsTest {
    fun step(name: String, f: () -> Unit) {
        runCatching(f).onFailure { println("FAIL $name: $it"); it.printStackTrace(System.out) }
        Phone.settle(2000)
        println("TEXTS[$name]: " + Phone.allTexts().joinToString(" | "))
    }
    @Test
    fun explore() {
        Phone.prepare()
        Phone.start()
        val ctl = Robolectric.buildActivity(ComponentActivity::class.java)
        ctl.get().setTheme(sk.welriro.R.style.AppTheme)
        val act = ctl.setup().get()
        act.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = Screen.ResortsScreen.route, builder = ui.home.homeNavGraph(nav, act, mutableStateOf(null)))
        }
        Phone.follow(act)
        step("where") { println("DIM " + act.window.decorView.height + " " + act.resources.displayMetrics); println("FAV " + kotlinx.coroutines.runBlocking { app.S.favoriteResorts.get(app.appState.first()) }) }
        Phone.savePng(act, java.io.File("/tmp/resorts-where.png"))
        step("water") { Phone.tap(Phone.app.getString(sk.welriro.R.string.where_to_go_tab_water_parks)) }
        step("all") { Phone.tap(Phone.app.getString(sk.welriro.R.string.where_to_go_tab_all)) }
        step("ski") { Phone.tap(Phone.app.getString(sk.welriro.R.string.where_to_go_tab_ski_resorts)) }
        step("golf") { Phone.tap(Phone.app.getString(sk.welriro.R.string.where_to_go_tab_golf)) }
        step("all") { Phone.tap(Phone.app.getString(sk.welriro.R.string.where_to_go_tab_all)) }
        step("open") { Phone.tap("Snowpeak Valley") }
        step("stats") { Phone.tap("Snowpeak Valley") }
        step("back") { Phone.back() }
        step("openext") { Phone.tap("Pine Hills Golf") }
    }
}
