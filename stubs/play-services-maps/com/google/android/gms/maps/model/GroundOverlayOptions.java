// Stand-in for Google Maps SDK (play-services-maps), which the registry does not serve:
// the settings of an image laid on the map.
package com.google.android.gms.maps.model;

public final class GroundOverlayOptions {
    private BitmapDescriptor image;
    private LatLngBounds bounds;
    private float bearing, zIndex;
    private boolean visible = true;

    public GroundOverlayOptions() {}

    public GroundOverlayOptions image(BitmapDescriptor value) { image = value; return this; }
    public GroundOverlayOptions positionFromBounds(LatLngBounds value) { bounds = value; return this; }
    public GroundOverlayOptions bearing(float value) { bearing = value; return this; }
    public GroundOverlayOptions zIndex(float value) { zIndex = value; return this; }
    public GroundOverlayOptions visible(boolean value) { visible = value; return this; }
    public BitmapDescriptor getImage() { return image; }
    public LatLngBounds getBounds() { return bounds; }
}
