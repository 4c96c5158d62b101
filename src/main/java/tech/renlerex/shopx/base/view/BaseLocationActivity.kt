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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Checked on every call, so each config reflects Play services availability at the moment it is
 * built.
 */
abstract class BaseLocationActivity<DB: ViewDataBinding, STATE: UiState, VM : BaseViewModel<STATE>> : BaseActivity<DB, STATE, VM>(), gh.c_2 {

    companion object {
        fun buildConfig(): ch.d_2 {
            val googlePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(Utils.getApp()) == ConnectionResult.SUCCESS

            val locationConfigBuilder = ch.d_2.b_2()
                .e(ch.e_2.b_2()
                    .d(Durations.of(Defaults.FAST))
                    .b())

            // One provider configuration is chosen depending on Google Play services availability
            if (googlePlayServicesAvailable) {
                locationConfigBuilder.h(ch.c_2.b_2().i(true).h())
            } else {
                locationConfigBuilder.g(ch.a_2.b_2().i(Durations.of(Defaults.SLOW)).h())
            }

            return locationConfigBuilder.f()
        }
    }

    // Resolved lazily by type from the component's container
    private val service : LocationListener by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        fn.a_2.a(this).g(LocationListener::class, null, null)
    }

    private var locationManager: bh.a_2? = null

    /**
     * Throws if called before onCreate has assigned locationManager.
     */
    protected open fun startLocationTracking() {
        if (locationManager == null) {
            throw IllegalStateException("locationManager is null. Make sure you call 'super.initialize' before attempting to getLocation")
        }

        locationManager?.f()
    }

    /**
     * Read once in onCreate before super.onCreate runs, so an override cannot rely on anything set
     * up by the base onCreate.
     */
    open fun getLocationConfig(): ch.d_2 {
        return buildConfig()
    }

    /**
     * Final so subclasses hook in through onGetLocation; null locations are dropped without a
     * callback.
     */
    final override fun onLocationChanged(location: Location?) {
        location?.let {
            onGetLocation(it)
        }
    }

    /**
     * Runs in lifecycleScope, so a lookup still pending at destroy is cancelled and
     * onAddressResolved is not called.
     */
    open fun onGetLocation(location: Location) {
        lifecycleScope.launch {
            val address = getLocationAddress(this@BaseLocationActivity, location)

            withContext(Dispatchers.Main) {
                onAddressResolved(address)
            }
        }
    }

    /**
     * Called on the main thread; address may be null.
     */
    open fun onAddressResolved(address: Address?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded whatever its request code; nothing is forwarded if onCreate
        // has not run.
        locationManager?.h(requestCode, resultCode, data)
    }

    override fun Q(isOk: Boolean) {
    }

    override fun F(statusCode: Int) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Built before super.onCreate so locationManager is already set while the base onCreate
        // and later subclass setup run.
        locationManager = bh.a_2.b_2(applicationContext)
            .g(getLocationConfig())
            .e(this)
            .j(this)
            .f()

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        locationManager?.i()
        super.onDestroy()
    }

    override fun onPause() {
        locationManager?.j()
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
        locationManager?.k(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        locationManager?.l()
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        Log.d(javaClass.simpleName, "onStatusChanged $provider $status")
    }
}
