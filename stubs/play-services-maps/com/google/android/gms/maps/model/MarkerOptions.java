// Stand-in for Google Maps SDK (play-services-maps), which the registry does not serve:
// the settings of a marker to add, with the builder methods and getters that callers use.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    private String title, snippet;
    private BitmapDescriptor icon;
    private float anchorU = 0.5f, anchorV = 1.0f, infoWindowAnchorU = 0.5f, infoWindowAnchorV = 0f;
    private float alpha = 1.0f, rotation, zIndex;
    private boolean draggable, flat, visible = true;

    public MarkerOptions() {}

    /**
     * Accepts null, where the SDK's position throws IllegalArgumentException because a marker
     * needs a position.
     */
    public MarkerOptions position(LatLng value) { position = value; return this; }
    public MarkerOptions title(String value) { title = value; return this; }
    public MarkerOptions snippet(String value) { snippet = value; return this; }
    public MarkerOptions icon(BitmapDescriptor value) { icon = value; return this; }
    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public MarkerOptions infoWindowAnchor(float u, float v) { infoWindowAnchorU = u; infoWindowAnchorV = v; return this; }
    public MarkerOptions alpha(float value) { alpha = value; return this; }
    public MarkerOptions rotation(float value) { rotation = value; return this; }
    public MarkerOptions zIndex(float value) { zIndex = value; return this; }
    public MarkerOptions draggable(boolean value) { draggable = value; return this; }
    public MarkerOptions flat(boolean value) { flat = value; return this; }
    public MarkerOptions visible(boolean value) { visible = value; return this; }

    public LatLng getPosition() { return position; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public BitmapDescriptor getIcon() { return icon; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public float getInfoWindowAnchorU() { return infoWindowAnchorU; }
    public float getInfoWindowAnchorV() { return infoWindowAnchorV; }
    public float getAlpha() { return alpha; }
    public float getRotation() { return rotation; }
    public float getZIndex() { return zIndex; }
    public boolean isDraggable() { return draggable; }
    public boolean isFlat() { return flat; }
    public boolean isVisible() { return visible; }
}
