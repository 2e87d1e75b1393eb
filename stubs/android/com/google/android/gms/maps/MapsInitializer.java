// Stand-in for the Google Maps SDK (play-services-maps), not the real SDK: the served one needs
// Google Play services on the device. Only what the app and android-maps-utils call.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Nothing to set up here; answers ConnectionResult.SUCCESS (0). */
    public static synchronized int initialize(Context context) {
        return 0;
    }
}
