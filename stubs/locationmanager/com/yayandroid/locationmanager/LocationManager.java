// Stand-in for the LocationManager library's (com.yayandroid:LocationManager) manager, which is not
// served by the Maven registry. Own code: asks for the location permission when configured to,
// then reads the platform location providers and hands the first fix to the listener.
package com.yayandroid.locationmanager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.yayandroid.locationmanager.configuration.LocationConfiguration;
import com.yayandroid.locationmanager.configuration.PermissionConfiguration;
import com.yayandroid.locationmanager.listener.LocationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which can take the location from the fused provider of Google Play services
 * and can show rationale and settings dialogs, this stub never reads the Google Play services
 * configuration, shows no dialog and never calls onProcessTypeChanged: it checks or requests the
 * permission, then answers from the platform GPS and network providers only.
 */
public class LocationManager implements android.location.LocationListener {

    public static final int FAIL_TIMEOUT = 1;
    public static final int FAIL_PERMISSION_DENIED = 2;
    public static final int FAIL_PROVIDERS_DISABLED = 3;

    static final int PERMISSION_REQUEST_CODE = 23;
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private final Context context;
    private Activity activity;
    private Fragment fragment;
    private final LocationConfiguration configuration;
    private LocationListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean waiting;
    private boolean paused;

    private final Runnable timeout = () -> {
        if (waiting) {
            stopUpdates();
            fail(FAIL_TIMEOUT);
        }
    };

    private LocationManager(Builder builder) {
        this.context = builder.context;
        this.activity = builder.activity;
        this.fragment = builder.fragment;
        this.configuration = builder.configuration;
        this.listener = builder.listener;
    }

    /** Starts getting the location: permission first when needed, then the providers. */
    public void get() {
        if (hasPermission()) {
            if (listener != null) listener.onPermissionGranted(true);
            startUpdates();
        } else if (configuration.permissionConfiguration() != null && requestPermission()) {
            // The answer comes back through onRequestPermissionsResult.
        } else {
            fail(FAIL_PERMISSION_DENIED);
        }
    }

    public boolean isWaitingForLocation() {
        return waiting;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No settings dialogs are shown by this stand-in, so no result is awaited.
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_CODE) return;
        if (hasPermission()) {
            if (listener != null) listener.onPermissionGranted(false);
            startUpdates();
        } else {
            fail(FAIL_PERMISSION_DENIED);
        }
    }

    public void onPause() {
        paused = true;
        if (waiting) removeUpdates();
    }

    public void onResume() {
        paused = false;
        if (waiting) requestUpdates();
    }

    public void onDestroy() {
        stopUpdates();
        listener = null;
        activity = null;
        fragment = null;
    }

    private boolean hasPermission() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    private boolean requestPermission() {
        if (fragment != null && fragment.isAdded()) {
            fragment.requestPermissions(PERMISSIONS, PERMISSION_REQUEST_CODE);
            return true;
        }
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, PERMISSION_REQUEST_CODE);
            return true;
        }
        return false;
    }

    private android.location.LocationManager platform() {
        return (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private List<String> enabledProviders() {
        List<String> providers = new ArrayList<>();
        android.location.LocationManager platform = platform();
        if (platform == null) return providers;
        for (String provider : new String[]{android.location.LocationManager.GPS_PROVIDER,
                android.location.LocationManager.NETWORK_PROVIDER}) {
            if (platform.isProviderEnabled(provider)) providers.add(provider);
        }
        return providers;
    }

    @SuppressLint("MissingPermission")
    private void startUpdates() {
        List<String> providers = enabledProviders();
        if (providers.isEmpty()) {
            fail(FAIL_PROVIDERS_DISABLED);
            return;
        }
        // A recent last known fix answers at once.
        Location best = null;
        // The newest last known fix of the enabled providers is used whatever its age or accuracy,
        // whereas the library accepts a cached fix only within its configured time period and
        // accuracy.
        for (String provider : providers) {
            Location last = platform().getLastKnownLocation(provider);
            if (last != null && (best == null || last.getTime() > best.getTime())) best = last;
        }
        if (best != null) {
            onLocationChanged(best);
            return;
        }
        waiting = true;
        if (!paused) requestUpdates();
        PermissionConfiguration permission = configuration.permissionConfiguration();
        if (permission != null && permission.waitPeriod() > 0) {
            handler.postDelayed(timeout, permission.waitPeriod());
        }
    }

    @SuppressLint("MissingPermission")
    private void requestUpdates() {
        long interval = configuration.defaultProviderConfiguration() != null
                ? configuration.defaultProviderConfiguration().requiredTimeInterval() : 0L;
        for (String provider : enabledProviders()) {
            platform().requestLocationUpdates(provider, interval, 0f, this, Looper.getMainLooper());
        }
    }

    private void removeUpdates() {
        android.location.LocationManager platform = platform();
        if (platform != null) platform.removeUpdates(this);
    }

    private void stopUpdates() {
        waiting = false;
        handler.removeCallbacks(timeout);
        removeUpdates();
    }

    private void fail(int failType) {
        if (listener != null) listener.onLocationFailed(failType);
    }

    @Override
    public void onLocationChanged(Location location) {
        stopUpdates();
        if (listener != null) listener.onLocationChanged(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        if (listener != null) listener.onStatusChanged(provider, status, extras);
    }

    @Override
    public void onProviderEnabled(String provider) {
        if (listener != null) listener.onProviderEnabled(provider);
    }

    @Override
    public void onProviderDisabled(String provider) {
        if (listener != null) listener.onProviderDisabled(provider);
    }

    public static class Builder {
        private final Context context;
        private Activity activity;
        private Fragment fragment;
        private LocationConfiguration configuration;
        private LocationListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public Builder configuration(LocationConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        public Builder notify(LocationListener listener) {
            this.listener = listener;
            return this;
        }

        public LocationManager build() {
            if (context == null) throw new IllegalStateException("context cannot be null");
            if (configuration == null) throw new IllegalStateException("configuration cannot be null");
            return new LocationManager(this);
        }
    }
}
