// Stand-in for Google Maps SDK (play-services-maps), which the registry does not serve:
// a change of the camera, worked out against the current camera and the map's size in pixels.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current, int widthPx, int heightPx);
    }

    private final Change change;

    CameraUpdate(Change change) { this.change = change; }

    CameraPosition apply(CameraPosition current, int widthPx, int heightPx) {
        return change.apply(current, widthPx, heightPx);
    }
}
