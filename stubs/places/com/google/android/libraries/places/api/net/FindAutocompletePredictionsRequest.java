// Stand-in for the Google Places SDK, which the registry does not serve:
// a text search, optionally limited to countries.
package com.google.android.libraries.places.api.net;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the query and a copied country list; unlike the SDK's builder, this one has no location
 * bias, type filter or session-token setters.
 */
public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final List<String> countries;

    private FindAutocompletePredictionsRequest(String query, List<String> countries) {
        this.query = query;
        this.countries = countries;
    }

    public String getQuery() { return query; }

    public List<String> getCountries() { return countries; }

    public static FindAutocompletePredictionsRequest newInstance(String query) {
        return new FindAutocompletePredictionsRequest(query, new ArrayList<>());
    }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private String query;
        private List<String> countries = new ArrayList<>();

        public Builder setQuery(String value) { query = value; return this; }
        public Builder setCountries(String... values) { countries = new ArrayList<>(Arrays.asList(values)); return this; }
        public Builder setCountries(List<String> values) { countries = new ArrayList<>(values); return this; }
        public Builder setCountry(String value) { return setCountries(value); }
        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(query, countries); }
    }
}
