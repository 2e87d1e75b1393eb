// Stand-in for the Google Maps SDK (play-services-maps), not the real SDK: the served one needs
// Google Play services on the device. Only what the app and android-maps-utils call.
package com.google.android.gms.maps.model;

/** One item of a stroke pattern. */
public class PatternItem {
    PatternItem() {
    }
}
