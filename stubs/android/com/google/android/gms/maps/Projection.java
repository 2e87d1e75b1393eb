// Stand-in for the Google Maps SDK (play-services-maps), not the real SDK: the served one needs
// Google Play services on the device. Only what the app and android-maps-utils call.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Screen pixels and map points for one camera position and map size (Web Mercator, tiles of 256
 * dp, north up; tilt and bearing are not drawn).
 */
public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = at(0, height);
        LatLng nearRight = at(width, height);
        LatLng farLeft = at(0, 0);
        LatLng farRight = at(width, 0);
        LatLngBounds bounds = LatLngBounds.builder()
                .include(nearLeft).include(nearRight).include(farLeft).include(farRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    /** The map point at screen pixel x, y of the map view. */
    private LatLng at(double x, double y) {
        double world = 256.0 * density * Math.pow(2, camera.zoom);
        double worldX = x(camera.target.longitude) + (x - width / 2.0) / world;
        double worldY = Math.max(0.0, Math.min(1.0, y(camera.target.latitude) + (y - height / 2.0) / world));
        return new LatLng(latitude(worldY), worldX * 360.0 - 180.0);
    }

    /** Longitude as a fraction of the world's width, 0 at -180. */
    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude as a fraction of the world's height (Mercator), 0 at the top. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double latitude(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
    }
}
