// Stand-in for Google Maps SDK (play-services-maps), which the registry does not serve:
// makes camera changes (target, zoom, bounds).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLng(final LatLng latLng) {
        // These updates work without any setup here, while the real factory throws until the maps
        // SDK has been initialized.
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((c, w, h) -> position);
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom + amount, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomIn() { return zoomBy(1f); }

    public static CameraUpdate zoomOut() { return zoomBy(-1f); }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // The width and height come from the map, which uses 1080 by 1920 px before layout; the
        // real SDK throws for this update until the map has been laid out.
        return new CameraUpdate((c, w, h) -> fit(bounds, w, h, padding));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((c, w, h) -> fit(bounds, width, height, padding));
    }

    /** Centre of the bounds, at the largest zoom (web-mercator tiles of 256 px) that shows all of it. */
    private static CameraPosition fit(LatLngBounds bounds, int widthPx, int heightPx, int padding) {
        double w = Math.max(1, widthPx - 2 * padding), h = Math.max(1, heightPx - 2 * padding);
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lngSpan < 0) lngSpan += 360;
        double latSpan = Math.abs(mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) * 360 / (2 * Math.PI);
        double zw = lngSpan <= 0 ? 21 : Math.log(w * 360 / (lngSpan * 256)) / Math.log(2);
        double zh = latSpan <= 0 ? 21 : Math.log(h * 360 / (latSpan * 256)) / Math.log(2);
        float zoom = (float) Math.max(2, Math.min(21, Math.min(zw, zh)));
        return new CameraPosition(bounds.getCenter(), zoom, 0f, 0f);
    }

    static double mercatorY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return 0.5 * Math.log((1 + s) / (1 - s));
    }
}
