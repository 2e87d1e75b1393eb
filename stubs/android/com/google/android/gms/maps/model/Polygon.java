// Stand-in for the Google Maps SDK (play-services-maps), not the real SDK: the served one needs
// Google Play services on the device. Only what the app and android-maps-utils call.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** An area on the map, kept by the map until remove(); taps reach the map's listener only when clickable. */
public final class Polygon {
    private final Collection<Polygon> onMap;
    private final List<LatLng> points;
    private final int fillColor;
    private boolean clickable;
    private boolean visible = true;
    private Object tag;

    /** Made by GoogleMap.addPolygon, which passes the polygons it keeps. */
    public Polygon(PolygonOptions options, Collection<Polygon> onMap) {
        this.onMap = onMap;
        points = new ArrayList<>(options.getPoints());
        fillColor = options.getFillColor();
    }

    public void remove() {
        onMap.remove(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getFillColor() {
        return fillColor;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
