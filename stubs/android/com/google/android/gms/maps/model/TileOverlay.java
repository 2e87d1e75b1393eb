// Stand-in for the Google Maps SDK (play-services-maps), not the real SDK: the served one needs
// Google Play services on the device. Only what the app and android-maps-utils call.
package com.google.android.gms.maps.model;

import java.util.Collection;

/** Tiles drawn over the map, kept by the map until remove(). */
public final class TileOverlay {
    private final Collection<TileOverlay> onMap;
    private final TileProvider tileProvider;
    private float zIndex;

    /** Made by GoogleMap.addTileOverlay, which passes the overlays it keeps. */
    public TileOverlay(TileOverlayOptions options, Collection<TileOverlay> onMap) {
        this.onMap = onMap;
        this.tileProvider = options.getTileProvider();
    }

    public void remove() {
        onMap.remove(this);
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    /** Stand-in only: the provider the overlay draws its tiles from. */
    public TileProvider getTileProvider() {
        return tileProvider;
    }
}
