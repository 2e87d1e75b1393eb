package map

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Phone
import start.logIn

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MapExploreTest {
    fun step(name: String, f: () -> Unit) {
        runCatching(f).onFailure { println("FAIL $name: $it"); it.printStackTrace(System.out) }
        Phone.settle(2000)
        println("SCREEN[$name]: " + Phone.screen.javaClass.name)
        println("TEXTS[$name]: " + Phone.texts().joinToString(" | "))
    }

    private fun find(v: View, c: Class<*>): View? = when {
        c.isInstance(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), c) }
        else -> null
    }

    private fun dump(v: View, d: Int = 0) {
        val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        println("V " + "  ".repeat(d) + v.javaClass.simpleName + " " + id + " vis=" + v.visibility + " " + v.width + "x" + v.height + ((v as? android.widget.TextView)?.text?.let { " '" + it + "'" } ?: ""))
        if (v is ViewGroup) (0 until v.childCount).forEach { dump(v.getChildAt(it), d + 1) }
    }

    @Test
    fun explore() {
        Phone.prepare()
        Phone.start()
        step("login") { Phone.logIn() }
        step("where") { Phone.tap("Where to go") }
        step("resort") { Phone.tap("Snowpeak Valley") }
        step("dump") { dump(Phone.screen.window.decorView) }
        step("map") { Phone.tap(Phone.app.getString(sk.welriro.R.string.layout_button_show_map)) }
        var map: GoogleMap? = null
        step("find") {
            val mv = find(Phone.screen.window.decorView, MapView::class.java) as MapView
            println("MAPVIEW " + mv.width + "x" + mv.height)
            mv.getMapAsync { map = it }
        }
        step("read") {
            val m = map!!
            println("CAMERA " + m.cameraPosition)
            println("MARKERS " + m.markers.map { it.title + "@" + it.position })
            println("POLYLINES " + m.polylines.map { it.tag.toString() + " " + it.points.size })
            println("TILES " + m.tileOverlays.size)
        }
    }
}
