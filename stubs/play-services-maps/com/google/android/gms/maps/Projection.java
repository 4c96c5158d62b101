// Stand-in for Google Maps SDK (play-services-maps), which the registry does not serve:
// turns map points into screen points and back on a flat web-mercator plane of 256 px tiles.
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    private double scale() { return 256 * Math.pow(2, camera.zoom); }

    private double worldX(LatLng p) { return (p.longitude + 180) / 360 * scale(); }

    private double worldY(LatLng p) { return (0.5 - CameraUpdateFactory.mercatorY(p.latitude) / (2 * Math.PI)) * scale(); }

    /**
     * The camera's tilt and bearing are ignored, so results differ from the real projection once
     * the map is tilted or rotated.
     */
    public Point toScreenLocation(LatLng location) {
        double x = worldX(location) - worldX(camera.target) + width / 2.0;
        double y = worldY(location) - worldY(camera.target) + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = worldX(camera.target) + point.x - width / 2.0;
        double y = worldY(camera.target) + point.y - height / 2.0;
        double lng = x / scale() * 360 - 180;
        double n = Math.PI - 2 * Math.PI * y / scale();
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLngBounds bounds = new LatLngBounds(nearLeft, farRight);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
