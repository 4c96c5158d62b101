// Stand-in for Google Maps SDK (play-services-maps), which the registry does not serve:
// the settings of a circle to add.
package com.google.android.gms.maps.model;

public final class CircleOptions {
    private LatLng center;
    private double radius;

    public CircleOptions() {}

    public CircleOptions center(LatLng value) { center = value; return this; }
    public CircleOptions radius(double value) { radius = value; return this; }
    public LatLng getCenter() { return center; }
    public double getRadius() { return radius; }
}
