// Stand-in for Google Maps SDK (play-services-maps), which the registry does not serve:
// a map that draws nothing but keeps its camera, type, style, markers and shapes and calls its
// listeners as the camera moves, so the map screens run. performMarkerClick/performMapClick let a
// caller (or a test) act as the user's tap.
package com.google.android.gms.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener { void onCameraMove(); }
    public interface OnCameraMoveCanceledListener { void onCameraMoveCanceled(); }
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnMapClickListener { void onMapClick(LatLng point); }
    public interface OnMapLongClickListener { void onMapLongClick(LatLng point); }
    public interface OnMapLoadedCallback { void onMapLoaded(); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnInfoWindowLongClickListener { void onInfoWindowLongClick(Marker marker); }
    public interface OnInfoWindowCloseListener { void onInfoWindowClose(Marker marker); }
    public interface OnMyLocationButtonClickListener { boolean onMyLocationButtonClick(); }
    public interface OnMyLocationClickListener { void onMyLocationClick(Location location); }
    public interface OnCircleClickListener { void onCircleClick(Circle circle); }
    public interface OnGroundOverlayClickListener { void onGroundOverlayClick(GroundOverlay overlay); }
    public interface OnPolygonClickListener { void onPolygonClick(Polygon polygon); }
    public interface OnPolylineClickListener { void onPolylineClick(Polyline polyline); }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);
        void onMarkerDrag(Marker marker);
        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();
        void onCancel();
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> shapes = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings(this);
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private MapStyleOptions mapStyle;
    private boolean myLocationEnabled, trafficEnabled, buildingsEnabled = true;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;

    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraMoveCanceledListener cameraMoveCanceledListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMapClickListener mapClickListener;
    private OnMapLongClickListener mapLongClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap(MapView view) { this.view = view; }

    // Camera

    public final CameraPosition getCameraPosition() { return camera; }

    /**
     * This is fixed at 21 here, while the real map reports a maximum that depends on the map type
     * and the place shown.
     */
    public final float getMaxZoomLevel() { return 21f; }

    public final float getMinZoomLevel() { return 2f; }

    public final void moveCamera(CameraUpdate update) { changeCamera(update, null); }

    public final void animateCamera(CameraUpdate update) { changeCamera(update, null); }

    public final void animateCamera(CameraUpdate update, CancelableCallback callback) { changeCamera(update, callback); }

    /**
     * The duration is ignored: every camera change jumps at once, with no animation.
     */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) { changeCamera(update, callback); }

    /**
     * This does nothing, so a callback already passed still gets onFinish; the real map stops the
     * animation and calls onCancel.
     */
    public final void stopAnimation() {}

    private void changeCamera(CameraUpdate update, CancelableCallback callback) {
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        camera = clampZoom(update.apply(camera, widthPx(), heightPx()));
        // This is called once per change here, while a real animated move calls it again and again
        // as the camera moves.
        if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
        handler.post(() -> {
            if (callback != null) callback.onFinish();
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    private static CameraPosition clampZoom(CameraPosition p) {
        float zoom = Math.max(2f, Math.min(21f, p.zoom));
        return zoom == p.zoom ? p : new CameraPosition(p.target, zoom, p.tilt, p.bearing);
    }

    private int widthPx() {
        int w = view != null ? view.getWidth() : 0;
        // Before layout the view width is 0, so 1080 px is used and bounds updates still work; the
        // real map throws for them until it has a size.
        return Math.max(1, (w > 0 ? w : 1080) - paddingLeft - paddingRight);
    }

    private int heightPx() {
        int h = view != null ? view.getHeight() : 0;
        return Math.max(1, (h > 0 ? h : 1920) - paddingTop - paddingBottom);
    }

    public final Projection getProjection() { return new Projection(camera, widthPx(), heightPx()); }

    public final void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    // Markers and shapes

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, shapes);
        shapes.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline shape = new Polyline(options, shapes);
        shapes.add(shape);
        return shape;
    }

    public final Polygon addPolygon(PolygonOptions options) {
        Polygon shape = new Polygon(options, shapes);
        shapes.add(shape);
        return shape;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle shape = new Circle(options, shapes);
        shapes.add(shape);
        return shape;
    }

    public final GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay shape = new GroundOverlay(options, shapes);
        shapes.add(shape);
        return shape;
    }

    public final void clear() { shapes.clear(); }

    /** The markers on the map now, in the order they were added. */
    public final List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Object o : shapes) if (o instanceof Marker) markers.add((Marker) o);
        return markers;
    }

    /** The lines on the map now. */
    public final List<Polyline> getPolylines() {
        List<Polyline> lines = new ArrayList<>();
        for (Object o : shapes) if (o instanceof Polyline) lines.add((Polyline) o);
        return lines;
    }

    /** The areas on the map now. */
    public final List<Polygon> getPolygons() {
        List<Polygon> areas = new ArrayList<>();
        for (Object o : shapes) if (o instanceof Polygon) areas.add((Polygon) o);
        return areas;
    }

    // Type, style and layers

    public final int getMapType() { return mapType; }

    public final void setMapType(int type) { mapType = type; }

    public final boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        // This always returns true, while the real map returns false when it finds problems in the
        // style.
        return true;
    }

    public final MapStyleOptions getMapStyle() { return mapStyle; }

    public final boolean isMyLocationEnabled() { return myLocationEnabled; }

    public final void setMyLocationEnabled(boolean enabled) {
        // No location permission is checked here, while the real map throws SecurityException
        // without it.
        myLocationEnabled = enabled;
        updateMyLocationButton();
    }

    public final boolean isTrafficEnabled() { return trafficEnabled; }

    public final void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }

    public final boolean isBuildingsEnabled() { return buildingsEnabled; }

    public final void setBuildingsEnabled(boolean enabled) { buildingsEnabled = enabled; }

    public final UiSettings getUiSettings() { return uiSettings; }

    void updateMyLocationButton() {
        if (view != null) view.showMyLocationButton(myLocationEnabled && uiSettings.isMyLocationButtonEnabled());
    }

    // Listeners

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) { cameraMoveStartedListener = listener; }
    public final void setOnCameraMoveListener(OnCameraMoveListener listener) { cameraMoveListener = listener; }
    public final void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) { cameraMoveCanceledListener = listener; }
    public final void setOnCameraIdleListener(OnCameraIdleListener listener) { cameraIdleListener = listener; }
    public final void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }
    public final void setOnMapLongClickListener(OnMapLongClickListener listener) { mapLongClickListener = listener; }
    public final void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { infoWindowClickListener = listener; }
    /**
     * This setter and the ones down to setOnMyLocationClickListener drop their listener, so those
     * events never fire here, unlike on the real map.
     */
    public final void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {}
    public final void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {}
    public final void setOnMarkerDragListener(OnMarkerDragListener listener) {}
    public final void setOnCircleClickListener(OnCircleClickListener listener) {}
    public final void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) {}
    public final void setOnPolygonClickListener(OnPolygonClickListener listener) {}
    public final void setOnPolylineClickListener(OnPolylineClickListener listener) {}
    public final void setOnMyLocationClickListener(OnMyLocationClickListener listener) {}
    public final void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) { myLocationButtonClickListener = listener; }
    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    /** The map has nothing to draw, so it counts as loaded once the main thread gets to it. */
    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) handler.post(callback::onMapLoaded);
    }

    // The user's taps

    /** A tap on a marker: the listener decides; otherwise the camera centres on it and its info window opens. */
    public final boolean performMarkerClick(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return true;
        marker.showInfoWindow();
        changeCamera(CameraUpdateFactory.newLatLng(marker.getPosition()), null);
        return false;
    }

    /** A tap on the map where no marker is. */
    public final void performMapClick(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    /** A long press on the map. */
    public final void performMapLongClick(LatLng point) {
        if (mapLongClickListener != null) mapLongClickListener.onMapLongClick(point);
    }

    /** A tap on a marker's info window. */
    public final void performInfoWindowClick(Marker marker) {
        if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
    }

    /** The user drags the map to a new centre. */
    public final void performDrag(LatLng newTarget) {
        if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        camera = new CameraPosition(newTarget, camera.zoom, camera.tilt, camera.bearing);
        if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
        handler.post(() -> {
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    boolean performMyLocationButtonClick() {
        return myLocationButtonClickListener != null && myLocationButtonClickListener.onMyLocationButtonClick();
    }
}
