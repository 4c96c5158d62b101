// Stand-in for the Google Places SDK, which the registry does not serve:
// a place with its id, name, address and position.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    /**
     * Only four fields exist here, where the SDK's Place.Field has many more, such as PHONE_NUMBER
     * and RATING.
     */
    public enum Field { ID, NAME, ADDRESS, LAT_LNG }

    private final String id, name, address;
    private final LatLng latLng;

    private Place(String id, String name, String address, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public LatLng getLatLng() { return latLng; }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private String id, name, address;
        private LatLng latLng;

        public Builder setId(String value) { id = value; return this; }
        public Builder setName(String value) { name = value; return this; }
        public Builder setAddress(String value) { address = value; return this; }
        public Builder setLatLng(LatLng value) { latLng = value; return this; }
        public Place build() { return new Place(id, name, address, latLng); }
    }
}
