// Stand-in for Google Maps SDK (play-services-maps), which the registry does not serve: a plain model
// class: an icon kept as a bitmap, a resource id or a default hue.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }

    public Bitmap getBitmap() { return bitmap; }

    public int getResourceId() { return resourceId; }

    public float getHue() { return hue; }
}
