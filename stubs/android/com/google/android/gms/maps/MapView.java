// Stand-in for the Google Maps SDK (play-services-maps), not the real SDK: the served one needs
// Google Play services on the device. Only what the app and android-maps-utils call.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * The view holding one GoogleMap. It draws no map; the map is ready once onCreate has run and the
 * view has been laid out (has a size, so camera moves to bounds work), and getMapAsync then hands
 * it over on the main thread, always the same GoogleMap.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private boolean created;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        handOver();
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        handOver();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        handOver();
    }

    /** Hands the map to the waiting callbacks once it is ready. */
    private void handOver() {
        if (!created || getWidth() == 0 || getHeight() == 0) return;
        for (OnMapReadyCallback callback : waiting) main.post(() -> callback.onMapReady(map));
        waiting.clear();
    }

    // Nothing runs in the background here, so the other lifecycle calls have nothing to do.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
