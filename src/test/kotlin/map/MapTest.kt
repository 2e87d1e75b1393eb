package map

import android.location.Location
import android.location.LocationManager
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.welriro.R
import start.Phone
import start.chooseResort
import start.logIn
import start.map
import start.openWhereToGo
import start.refuse

/** The interactive map of a resort, its layer filter, a POI's sheet, the illustrated map, locate me. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MapTest {

    @Test
    fun theMapPlacesTheResortsPoisFiltersThemAndLocatesTheUser() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        Phone.chooseResort("Snowpeak Valley")
        Phone.openWhereToGo("Snowpeak Valley")
        Phone.tap("Snowpeak Valley")
        Phone.waitFor(Phone.app.getString(R.string.layout_button_show_map))
        Phone.tap(Phone.app.getString(R.string.layout_button_show_map))
        Phone.waitFor(Phone.app.getString(R.string.map_layer_restaurants))

        // Slopes and lifts are drawn as lines, the POIs as markers, over the tile layer.
        val map = Phone.map()
        waitUntil { map.polylines.size == 6 && map.markers.isNotEmpty() }
        assertEquals(1, map.tileOverlays.size)
        assertEquals(6, map.polylines.size)
        assertTrue(map.markers.isNotEmpty())

        // Only restaurants: the lines and the other markers leave the map.
        Phone.tapId("layer_restaurants")
        waitUntil { map.polylines.isEmpty() && map.markers.size == 2 }
        assertTrue(map.polylines.isEmpty())
        // Chalet Vrchol and Base Bistro (the cluster library gives the markers the POIs' empty titles).
        assertEquals(setOf(49.037 to 19.598, 49.016 to 19.586), map.markers.map { it.position.latitude to it.position.longitude }.toSet())

        // A tap on a restaurant opens its sheet.
        map.tap(map.markers.first { it.position.latitude == 49.037 })
        val sheet = Phone.waitFor("Chalet Vrchol", Phone.app.getString(R.string.poi_detail_opened))
        assertTrue(sheet.toString(), sheet.containsAll(listOf("Chalet Vrchol", Phone.app.getString(R.string.poi_detail_opened))))

        // Closed again, the filter sheet switches to the illustrated map.
        Phone.tapId("closeSheet")
        Phone.tap(Phone.app.getString(R.string.map_switcher_illustrated))
        assertTrue(shown("illustrated_map_photo"))
        assertFalse(shown("center"))
        Phone.tap(Phone.app.getString(R.string.map_switcher_interactive))
        assertTrue(shown("center"))

        // Locate me: refused, the app explains and offers its settings; allowed, the map goes to the user.
        val locations = Phone.screen.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 49.02; longitude = 19.59 })
        Phone.tapId("center")
        Phone.refuse()
        val dialog = Phone.texts()
        assertTrue(dialog.toString(), Phone.app.getString(R.string.map_gps_disabled_required_title) in dialog)
        Phone.tap(Phone.app.getString(R.string.map_gps_disabled_required_no))

        Phone.tapId("center")
        Phone.allow()
        assertTrue(map.isMyLocationEnabled)
        assertEquals(49.02, map.cameraPosition.target.latitude, 0.0001)
        assertEquals(19.59, map.cameraPosition.target.longitude, 0.0001)
    }

    private fun shown(idName: String): Boolean =
        Phone.screen.findViewById<View>(Phone.app.resources.getIdentifier(idName, "id", Phone.app.packageName))?.isShown == true

    private fun waitUntil(timeoutMillis: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done() && System.currentTimeMillis() < end) Phone.settle(250)
    }
}
