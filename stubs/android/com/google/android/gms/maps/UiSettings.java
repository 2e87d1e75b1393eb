// Stand-in for the Google Maps SDK (play-services-maps), not the real SDK: the served one needs
// Google Play services on the device. Only what the app and android-maps-utils call.
package com.google.android.gms.maps;

/** The map's own controls; only the my-location button is asked for. */
public final class UiSettings {
    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
