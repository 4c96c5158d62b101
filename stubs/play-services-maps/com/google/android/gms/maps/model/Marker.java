// Stand-in for Google Maps SDK (play-services-maps), which the registry does not serve:
// a marker on the map: keeps its state and removes itself from the map's list.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {
    private static int nextId;
    private final String id = "m" + (nextId++);
    private final Collection<Object> owner;
    private LatLng position;
    private String title, snippet;
    private BitmapDescriptor icon;
    private float alpha, rotation, zIndex;
    private boolean draggable, flat, visible, infoWindowShown;
    private Object tag;

    /** Made by GoogleMap.addMarker; owner is the map's list of shapes. */
    public Marker(MarkerOptions options, Collection<Object> owner) {
        this.owner = owner;
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon();
        alpha = options.getAlpha();
        rotation = options.getRotation();
        zIndex = options.getZIndex();
        draggable = options.isDraggable();
        flat = options.isFlat();
        visible = options.isVisible();
    }

    public String getId() { return id; }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng value) { position = value; }
    public String getTitle() { return title; }
    public void setTitle(String value) { title = value; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String value) { snippet = value; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor value) { icon = value; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float value) { alpha = value; }
    public float getRotation() { return rotation; }
    public void setRotation(float value) { rotation = value; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float value) { zIndex = value; }
    public boolean isDraggable() { return draggable; }
    public void setDraggable(boolean value) { draggable = value; }
    public boolean isFlat() { return flat; }
    public void setFlat(boolean value) { flat = value; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean value) { visible = value; }
    public Object getTag() { return tag; }
    public void setTag(Object value) { tag = value; }
    /**
     * Does nothing, unlike the SDK, which moves the icon's anchor point; the constructor likewise
     * drops both anchors of the options.
     */
    public void setAnchor(float u, float v) {}
    public boolean isInfoWindowShown() { return infoWindowShown; }
    public void showInfoWindow() { infoWindowShown = true; }
    public void hideInfoWindow() { infoWindowShown = false; }

    public void remove() {
        if (owner != null) owner.remove(this);
    }
}
