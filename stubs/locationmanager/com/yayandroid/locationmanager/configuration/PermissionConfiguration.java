// Stand-in for the LocationManager library's (com.yayandroid:LocationManager) permission settings,
// which is not served by the Maven registry. Own code: only what the app sets.
package com.yayandroid.locationmanager.configuration;

public final class PermissionConfiguration {

    private final long waitPeriod;

    private PermissionConfiguration(Builder builder) {
        this.waitPeriod = builder.waitPeriod;
    }

    /** How long (ms) the manager waits for a location once permission is held; 0 waits forever. */
    public long waitPeriod() {
        return waitPeriod;
    }

    public static final class Builder {
        private long waitPeriod;

        public Builder waitPeriod(long millis) {
            this.waitPeriod = millis;
            return this;
        }

        public PermissionConfiguration build() {
            return new PermissionConfiguration(this);
        }
    }
}
