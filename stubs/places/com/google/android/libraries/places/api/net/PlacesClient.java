// Stand-in for the Google Places SDK, which the registry does not serve:
// searches and fetches, answered from the places given to Places.addPlace.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    /** The client Places.createClient gives: looks through the known places. */
    final class Local implements PlacesClient {
        private final List<Place> known;

        public Local(List<Place> known) { this.known = known; }

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            String q = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
            List<AutocompletePrediction> found = new ArrayList<>();
            synchronized (Places.class) {
                for (Place p : known) {
                    String name = p.getName() == null ? "" : p.getName();
                    String address = p.getAddress() == null ? "" : p.getAddress();
                    if (!q.isEmpty() && (name.toLowerCase(Locale.ROOT).contains(q) || address.toLowerCase(Locale.ROOT).contains(q))) {
                        found.add(new AutocompletePrediction(p.getId(), name, address));
                    }
                }
            }
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(found));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            synchronized (Places.class) {
                for (Place p : known) {
                    if (p.getId() != null && p.getId().equals(request.getPlaceId())) {
                        return Tasks.forResult(FetchPlaceResponse.newInstance(p));
                    }
                }
            }
            return Tasks.forException(new IllegalArgumentException("Place not found: " + request.getPlaceId()));
        }
    }
}
