// Stand-in for Google Maps SDK (play-services-maps), which the registry does not serve: a plain model
// class: where the camera looks.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    /**
     * Nothing is checked here and there is no equals, so positions compare by reference; the real
     * class checks its arguments and compares by value.
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) { return new CameraPosition(target, zoom, 0f, 0f); }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private LatLng target = new LatLng(0, 0);
        private float zoom, tilt, bearing;

        public Builder() {}

        public Builder(CameraPosition previous) {
            target = previous.target; zoom = previous.zoom; tilt = previous.tilt; bearing = previous.bearing;
        }

        public Builder target(LatLng location) { target = location; return this; }
        public Builder zoom(float value) { zoom = value; return this; }
        public Builder tilt(float value) { tilt = value; return this; }
        public Builder bearing(float value) { bearing = value; return this; }
        public CameraPosition build() { return new CameraPosition(target, zoom, tilt, bearing); }
    }
}
