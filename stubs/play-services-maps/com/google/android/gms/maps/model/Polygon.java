// Stand-in for Google Maps SDK (play-services-maps), which the registry does not serve:
// a shape on the map: keeps its options and flags and removes itself from the map's list.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Polygon {
    private final Collection<Object> owner;
    private final PolygonOptions options;
    private boolean visible = true, clickable;
    private float zIndex;
    private Object tag;

    /** Made by GoogleMap.addPolygon; owner is the map's list of shapes. */
    public Polygon(PolygonOptions options, Collection<Object> owner) {
        this.options = options;
        this.owner = owner;
    }

    public PolygonOptions getOptions() { return options; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean value) { visible = value; }
    public boolean isClickable() { return clickable; }
    public void setClickable(boolean value) { clickable = value; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float value) { zIndex = value; }
    public Object getTag() { return tag; }
    public void setTag(Object value) { tag = value; }

    public void remove() {
        if (owner != null) owner.remove(this);
    }
}
