// Stand-in for the Google Maps SDK (play-services-maps), not the real SDK: the served one needs
// Google Play services on the device. Only what the app and android-maps-utils call.
package com.google.android.gms.maps.model;

/** Gives the tile image for x, y at a zoom: NO_TILE for none, null when it can't be had now. */
public interface TileProvider {
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
