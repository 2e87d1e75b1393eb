/*
 * Supplies 256-by-256 pixel map tiles by building a winter-map URL from each tile's column, row
 * and zoom.
 */
package app.ui.home.map

import com.google.android.gms.maps.model.TileProvider
import com.google.android.gms.maps.model.UrlTileProvider
import java.net.MalformedURLException
import java.net.URL

/**
 * Tile overlay for map
 */

private fun getUrl(x: Int, y: Int, z: Int): String {
    // Zoom comes first in the path, so tile x=3, y=5 at zoom 12 ends in /12/3/5/t.png.
    return "https://w1.outdooractive.com/map/v1/png/osm_winter/" + z + "/" + x + "/" + y + "/t.png"
}

val tileProvider: TileProvider = object : UrlTileProvider(256, 256) {
    override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? = getUrl(x, y, zoom).let {
        if (checkTileExists(x, y, zoom)) {
            try {
                URL(it)
            } catch (e: MalformedURLException) {
                // A malformed URL fails hard rather than yielding a null tile.
                throw AssertionError(e)
            }
        } else {
            null
        }
    }

    private fun checkTileExists(x: Int, y: Int, zoom: Int): Boolean {
        return true
    }
}
