// Stand-in for the Google Maps SDK (play-services-maps), not the real SDK: the served one needs
// Google Play services on the device. Only what the app and android-maps-utils call.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** Centers on latLng, keeping zoom, tilt and bearing. */
    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((from, width, height, density) ->
                new CameraPosition(latLng, from.zoom, from.tilt, from.bearing));
    }

    /** Centers on latLng at zoom, keeping tilt and bearing. */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((from, width, height, density) ->
                new CameraPosition(latLng, zoom, from.tilt, from.bearing));
    }

    /**
     * The highest zoom that shows all of bounds inside the map less padding pixels on each side,
     * with tilt and bearing 0. Throws while the map has no size yet (not laid out).
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((from, width, height, density) -> {
            if (width == 0 || height == 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                        + "Most likely, layout has not yet occured for the map view.");
            }
            double east = bounds.northeast.longitude;
            if (east < bounds.southwest.longitude) east += 360.0;
            double spanX = (east - bounds.southwest.longitude) / 360.0;
            double spanY = Projection.y(bounds.southwest.latitude) - Projection.y(bounds.northeast.latitude);
            double tile = 256.0 * density;
            double zoomX = Math.log(Math.max(1, width - 2 * padding) / (tile * spanX)) / Math.log(2);
            double zoomY = Math.log(Math.max(1, height - 2 * padding) / (tile * spanY)) / Math.log(2);
            double centerY = (Projection.y(bounds.southwest.latitude) + Projection.y(bounds.northeast.latitude)) / 2;
            LatLng center = new LatLng(Projection.latitude(centerY), (bounds.southwest.longitude + east) / 2);
            return new CameraPosition(center, (float) Math.min(zoomX, zoomY), 0f, 0f);
        });
    }
}
