// Stand-in for the LocationManager library's (com.yayandroid:LocationManager) Google Play services
// settings, which is not served by the Maven registry. Own code: only what the app sets.
package com.yayandroid.locationmanager.configuration;

public final class GooglePlayServicesConfiguration {

    private final boolean fallbackToDefault;

    private GooglePlayServicesConfiguration(Builder builder) {
        this.fallbackToDefault = builder.fallbackToDefault;
    }

    /** Whether the platform providers are used when the fused provider gives nothing. */
    public boolean fallbackToDefault() {
        return fallbackToDefault;
    }

    public static final class Builder {
        private boolean fallbackToDefault = true;

        public Builder fallbackToDefault(boolean fallbackToDefault) {
            this.fallbackToDefault = fallbackToDefault;
            return this;
        }

        public GooglePlayServicesConfiguration build() {
            return new GooglePlayServicesConfiguration(this);
        }
    }
}
