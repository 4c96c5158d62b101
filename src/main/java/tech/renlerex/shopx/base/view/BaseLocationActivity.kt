/*
 * Gives activities a location flow: onCreate builds a manager from getLocationConfig, lifecycle
 * and result callbacks are forwarded to it, and startLocationTracking asks it for a fix. Each
 * non-null fix goes first to the injected LocationListener service, then to onGetLocation.
 * onGetLocation resolves an address in a lifecycle-bound coroutine and hands it to
 * onAddressResolved on the main thread. buildConfig is shared with the fragment bases, so all
 * three choose providers the same way.
 */
package tech.renlerex.shopx.base.view

import android.content.Intent
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.config.Defaults
import app.time.Durations
import app.util2.LocationListener
import app.util2.getLocationAddress
import com.blankj.utilcode.util.Utils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.Dispatchers
import com.yayandroid.locationmanager.LocationManager
import com.yayandroid.locationmanager.configuration.LocationConfiguration
import com.yayandroid.locationmanager.configuration.DefaultProviderConfiguration
import com.yayandroid.locationmanager.configuration.GooglePlayServicesConfiguration
import com.yayandroid.locationmanager.configuration.PermissionConfiguration
import org.koin.android.ext.android.getKoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseLocationActivity<DB: ViewDataBinding, STATE: UiState, VM : BaseViewModel<STATE>> : BaseActivity<DB, STATE, VM>(), com.yayandroid.locationmanager.listener.LocationListener {

    companion object {
        /**
         * If Google Play services reports SUCCESS for the app context, its provider is used with
         * fallback to the default providers; any other result uses the default providers with a
         * required interval from Defaults.SLOW. In both cases permission is asked with a wait
         * period from Defaults.FAST.
         */
        fun buildConfig(): LocationConfiguration {
            val googlePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(Utils.getApp()) == ConnectionResult.SUCCESS

            val locationConfigBuilder = LocationConfiguration.Builder()
                .askForPermission(PermissionConfiguration.Builder()
                    .waitPeriod(Durations.of(Defaults.FAST))
                    .build())

            // One provider configuration is chosen depending on Google Play services availability
            if (googlePlayServicesAvailable) {
                locationConfigBuilder.useGooglePlayServices(GooglePlayServicesConfiguration.Builder().fallbackToDefault(true).build())
            } else {
                locationConfigBuilder.useDefaultProviders(DefaultProviderConfiguration.Builder().requiredTimeInterval(Durations.of(Defaults.SLOW)).build())
            }

            return locationConfigBuilder.build()
        }
    }

    // Resolved lazily by type from the component's container
    private val service : LocationListener by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolves app.util2.LocationListener, not the library listener this class implements,
        // with no qualifier or parameters, when the first fix arrives.
        getKoin().get(LocationListener::class, null, null)
    }

    /**
     * Null until onCreate; the forwarding callbacks skip it while null, and only
     * startLocationTracking throws.
     */
    private var locationManager: LocationManager? = null

    /**
     * Throws IllegalStateException if onCreate has not yet built the manager; fixes come back
     * through onLocationChanged.
     */
    protected open fun startLocationTracking() {
        if (locationManager == null) {
            throw IllegalStateException("locationManager is null. Make sure you call 'super.initialize' before attempting to getLocation")
        }

        locationManager?.get()
    }

    /**
     * Read in onCreate before super.onCreate, so an override cannot rely on anything BaseActivity
     * sets up during creation.
     */
    open fun getLocationConfig(): LocationConfiguration {
        return buildConfig()
    }

    /**
     * Final so every fix reaches the service before onGetLocation; a null location reaches
     * neither.
     */
    final override fun onLocationChanged(location: Location?) {
        location?.let {
            service.onLocationChanged(it)
            onGetLocation(it)
        }
    }

    open fun onGetLocation(location: Location) {
        // Tied to the activity's lifecycle, so a lookup still running at destruction is cancelled
        // and no address is delivered.
        lifecycleScope.launch {
            val address = getLocationAddress(this@BaseLocationActivity, location)

            withContext(Dispatchers.Main) {
                onAddressResolved(address)
            }
        }
    }

    open fun onAddressResolved(address: Address?) {

    }

    /** Called when the screen asks to try again; the base has nothing to reload. */
    open fun onRetry() {
    }

    /** Called when a list on the screen asks for the given page. */
    open fun onLoadMore(page: Int) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super so the manager can act on results of requests it started.
        locationManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPermissionGranted(isOk: Boolean) {
    }

    override fun onLocationFailed(statusCode: Int) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Built before super.onCreate so a manager already exists if BaseActivity's creation path
        // starts tracking; it holds the application context and reports to this activity.
        locationManager = LocationManager.Builder(applicationContext)
            .configuration(getLocationConfig())
            .activity(this)
            .notify(this)
            .build()

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        locationManager?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        // Paused before super here and resumed after super in onResume, so the manager runs only
        // while the activity is resumed.
        locationManager?.onPause()
        super.onPause()
    }

    override fun onProviderDisabled(provider: String) {
        Log.e(javaClass.simpleName, "onProviderDisabled $provider")
    }

    override fun onProviderEnabled(provider: String) {
        Log.d(javaClass.simpleName, "onProviderEnabled $provider")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        locationManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        locationManager?.onResume()
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        Log.d(javaClass.simpleName, "onStatusChanged $provider $status")
    }
}
