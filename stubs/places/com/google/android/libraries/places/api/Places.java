// Stand-in for the Google Places SDK, which the registry does not serve:
// keeps the places the app hands it (addPlace) and answers searches from them only; with none
// given, every search answers nothing.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.util.ArrayList;
import java.util.List;

public final class Places {
    private static boolean initialized;
    private static final List<Place> known = new ArrayList<>();

    private Places() {}

    public static synchronized void initialize(Context context, String apiKey) { initialized = true; }

    public static synchronized boolean isInitialized() { return initialized; }

    public static synchronized PlacesClient createClient(Context context) {
        if (!initialized) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient.Local(known);
    }

    /** Gives the stand-in a place it may answer with. */
    public static synchronized void addPlace(Place place) { known.add(place); }

    public static synchronized void clearPlaces() { known.clear(); }
}
