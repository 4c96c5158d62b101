// Stand-in for Google Maps SDK (play-services-maps), which the registry does not serve:
// the switches of the map's own controls, kept as flags.
package com.google.android.gms.maps;

public final class UiSettings {
    private final GoogleMap map;
    private boolean zoomControls, compass = true, myLocationButton = true, indoorLevelPicker = true, mapToolbar = true;
    private boolean scroll = true, zoom = true, tilt = true, rotate = true;

    UiSettings(GoogleMap map) { this.map = map; }

    public boolean isZoomControlsEnabled() { return zoomControls; }
    /**
     * Only the my-location switch has any effect in this stub; every other setter just stores a
     * flag, while the real map shows or hides its controls and turns its gestures on or off.
     */
    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public boolean isCompassEnabled() { return compass; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; map.updateMyLocationButton(); }
    public boolean isIndoorLevelPickerEnabled() { return indoorLevelPicker; }
    public void setIndoorLevelPickerEnabled(boolean enabled) { indoorLevelPicker = enabled; }
    public boolean isMapToolbarEnabled() { return mapToolbar; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
    public boolean isScrollGesturesEnabled() { return scroll; }
    public void setScrollGesturesEnabled(boolean enabled) { scroll = enabled; }
    public boolean isZoomGesturesEnabled() { return zoom; }
    public void setZoomGesturesEnabled(boolean enabled) { zoom = enabled; }
    public boolean isTiltGesturesEnabled() { return tilt; }
    public void setTiltGesturesEnabled(boolean enabled) { tilt = enabled; }
    public boolean isRotateGesturesEnabled() { return rotate; }
    public void setRotateGesturesEnabled(boolean enabled) { rotate = enabled; }

    public void setAllGesturesEnabled(boolean enabled) {
        scroll = enabled;
        zoom = enabled;
        tilt = enabled;
        rotate = enabled;
    }
}
