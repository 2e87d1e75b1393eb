// Stand-in for the Google Maps SDK (play-services-maps), not the real SDK: the served one needs
// Google Play services on the device. Only what the app and android-maps-utils call.
package com.google.android.gms.maps.model;

/** A semicircle on the polyline's end. */
public final class RoundCap extends Cap {
    public RoundCap() {
    }
}
