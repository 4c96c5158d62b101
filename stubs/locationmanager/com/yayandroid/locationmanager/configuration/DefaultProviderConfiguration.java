// Stand-in for the LocationManager library's (com.yayandroid:LocationManager) platform-provider
// settings, which is not served by the Maven registry. Own code: only what the app sets.
package com.yayandroid.locationmanager.configuration;

public final class DefaultProviderConfiguration {

    private final long requiredTimeInterval;

    private DefaultProviderConfiguration(Builder builder) {
        this.requiredTimeInterval = builder.requiredTimeInterval;
    }

    /** Minimum time (ms) between two location updates of the platform providers. */
    public long requiredTimeInterval() {
        return requiredTimeInterval;
    }

    public static final class Builder {
        private long requiredTimeInterval;

        public Builder requiredTimeInterval(long millis) {
            if (millis < 0) {
                throw new IllegalArgumentException("requiredTimeInterval cannot be negative");
            }
            this.requiredTimeInterval = millis;
            return this;
        }

        public DefaultProviderConfiguration build() {
            return new DefaultProviderConfiguration(this);
        }
    }
}
