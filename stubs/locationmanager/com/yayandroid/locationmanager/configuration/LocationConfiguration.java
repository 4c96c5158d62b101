// Stand-in for the LocationManager library's (com.yayandroid:LocationManager) configuration, which
// is not served by the Maven registry. Own code: only what the app sets.
package com.yayandroid.locationmanager.configuration;

public final class LocationConfiguration {

    private final PermissionConfiguration permissionConfiguration;
    private final GooglePlayServicesConfiguration googlePlayServicesConfiguration;
    private final DefaultProviderConfiguration defaultProviderConfiguration;

    private LocationConfiguration(Builder builder) {
        this.permissionConfiguration = builder.permissionConfiguration;
        this.googlePlayServicesConfiguration = builder.googlePlayServicesConfiguration;
        this.defaultProviderConfiguration = builder.defaultProviderConfiguration;
    }

    /** Null when the manager must not ask for the permission itself. */
    public PermissionConfiguration permissionConfiguration() {
        return permissionConfiguration;
    }

    public GooglePlayServicesConfiguration googlePlayServicesConfiguration() {
        return googlePlayServicesConfiguration;
    }

    public DefaultProviderConfiguration defaultProviderConfiguration() {
        return defaultProviderConfiguration;
    }

    public static final class Builder {
        private PermissionConfiguration permissionConfiguration;
        private GooglePlayServicesConfiguration googlePlayServicesConfiguration;
        private DefaultProviderConfiguration defaultProviderConfiguration;

        public Builder askForPermission(PermissionConfiguration permissionConfiguration) {
            this.permissionConfiguration = permissionConfiguration;
            return this;
        }

        public Builder useGooglePlayServices(GooglePlayServicesConfiguration configuration) {
            this.googlePlayServicesConfiguration = configuration;
            return this;
        }

        public Builder useDefaultProviders(DefaultProviderConfiguration configuration) {
            this.defaultProviderConfiguration = configuration;
            return this;
        }

        public LocationConfiguration build() {
            // Where the library's build throws an IllegalStateException when neither provider
            // configuration is given, this stub falls back to default platform-provider settings.
            if (googlePlayServicesConfiguration == null && defaultProviderConfiguration == null) {
                // Without either source the platform providers are used with their defaults.
                defaultProviderConfiguration = new DefaultProviderConfiguration.Builder().build();
            }
            return new LocationConfiguration(this);
        }
    }
}
