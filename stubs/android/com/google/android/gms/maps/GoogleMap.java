// Stand-in for the Google Maps SDK (play-services-maps), not the real SDK: the served one needs
// Google Play services on the device. Only what the app and android-maps-utils call.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView. It keeps what is added to it (markers, polylines, polygons, tile overlays)
 * until removed, and a camera that moves at once (animations jump to their end); after each move
 * the camera move and idle listeners run on the main thread, as after a real move. Nothing is
 * drawn. The tap() methods stand in for the user's finger.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final View view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;

    private OnCameraMoveListener onCameraMove;
    private OnCameraIdleListener onCameraIdle;
    private OnMapClickListener onMapClick;
    private OnMarkerClickListener onMarkerClick;
    private OnPolylineClickListener onPolylineClick;
    private OnPolygonClickListener onPolygonClick;
    private OnInfoWindowClickListener onInfoWindowClick;
    private OnInfoWindowLongClickListener onInfoWindowLongClick;
    private OnMarkerDragListener onMarkerDrag;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap(View view) {
        this.view = view;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public final Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    public final TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options, tileOverlays);
        tileOverlays.add(overlay);
        return overlay;
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final void moveCamera(CameraUpdate update) {
        CameraPosition to = update.move.apply(camera, view.getWidth(), view.getHeight(), density());
        camera = new CameraPosition(to.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, to.zoom)), to.tilt, to.bearing);
        main.post(() -> {
            if (onCameraMove != null) onCameraMove.onCameraMove();
            if (onCameraIdle != null) onCameraIdle.onCameraIdle();
        });
    }

    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), density());
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final int getMapType() {
        return mapType;
    }

    public final void setMapType(int type) {
        mapType = type;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMove = listener;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdle = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClick = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClick = listener;
    }

    public final void setOnPolylineClickListener(OnPolylineClickListener listener) {
        onPolylineClick = listener;
    }

    public final void setOnPolygonClickListener(OnPolygonClickListener listener) {
        onPolygonClick = listener;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClick = listener;
    }

    public final void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
        onInfoWindowLongClick = listener;
    }

    public final void setOnMarkerDragListener(OnMarkerDragListener listener) {
        onMarkerDrag = listener;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** Stand-in only: the markers on the map now. */
    public final List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** Stand-in only: the polylines on the map now. */
    public final List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Stand-in only: the polygons on the map now. */
    public final List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    /** Stand-in only: the tile overlays on the map now. */
    public final List<TileOverlay> getTileOverlays() {
        return new ArrayList<>(tileOverlays);
    }

    /**
     * Stand-in only: the user taps marker. The marker click listener gets it; unless it answers
     * true (handled), the map centers on the marker and opens its info window.
     */
    public final void tap(Marker marker) {
        if (!markers.contains(marker) || !marker.isVisible()) throw new IllegalArgumentException(marker + " is not shown on the map");
        if (onMarkerClick != null && onMarkerClick.onMarkerClick(marker)) return;
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        if (marker.getTitle() != null) marker.showInfoWindow();
    }

    /** Stand-in only: the user taps polyline; a line that is not clickable passes the tap to the map. */
    public final void tap(Polyline polyline) {
        if (!polylines.contains(polyline) || !polyline.isVisible()) throw new IllegalArgumentException("the polyline is not shown on the map");
        if (polyline.isClickable()) {
            if (onPolylineClick != null) onPolylineClick.onPolylineClick(polyline);
        } else tap(polyline.getPoints().get(0));
    }

    /** Stand-in only: the user taps polygon; an area that is not clickable passes the tap to the map. */
    public final void tap(Polygon polygon) {
        if (!polygons.contains(polygon) || !polygon.isVisible()) throw new IllegalArgumentException("the polygon is not shown on the map");
        if (polygon.isClickable()) {
            if (onPolygonClick != null) onPolygonClick.onPolygonClick(polygon);
        } else tap(polygon.getPoints().get(0));
    }

    /** Stand-in only: the user taps the map at point, where nothing is. */
    public final void tap(LatLng point) {
        if (onMapClick != null) onMapClick.onMapClick(point);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
