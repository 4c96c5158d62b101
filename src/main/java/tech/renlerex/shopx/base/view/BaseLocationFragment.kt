/*
 * Fragment version of the location base: onCreate builds the manager, lifecycle and result
 * callbacks are forwarded to it, and startLocationTracking requests a fix. The final
 * onLocationChanged sends each non-null fix to the injected service and then to onGetLocation.
 * onGetLocation resolves an address in a lifecycle-bound coroutine and delivers it to
 * onAddressResolved on the main thread. Provider and status callbacks are only logged under TAG.
 */
package tech.renlerex.shopx.base.view

import android.content.Intent
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.util2.LocationListener
import app.util2.getLocationAddress
import kotlinx.coroutines.Dispatchers
import com.yayandroid.locationmanager.LocationManager
import com.yayandroid.locationmanager.configuration.LocationConfiguration
import org.koin.android.ext.android.getKoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseLocationFragment<DB : ViewDataBinding, STATE: UiState, VM: BaseViewModel<STATE>> : BaseFragment<DB, STATE, VM>(), com.yayandroid.locationmanager.listener.LocationListener {

    companion object {
        private val TAG = BaseLocationFragment::class.simpleName
    }

    // Resolved lazily by type from the component's container
    val service : LocationListener by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Public, unlike in the activity base; resolves app.util2.LocationListener with no
        // qualifier or parameters when the first fix arrives.
        getKoin().get(LocationListener::class, null, null)
    }

    /**
     * Null until onCreate; only startLocationTracking throws while null, and the other uses skip
     * it.
     */
    private var locationManager: LocationManager? = null

    /**
     * Throws IllegalStateException before onCreate; results come back through onLocationChanged.
     */
    protected open fun startLocationTracking() {
        if (locationManager == null) {
            throw IllegalStateException("locationManager is null. Make sure onCreate was called before attempting to getLocation")
        }

        locationManager?.get()
    }

    /** Hook for a screen to react when the location permission asked with requestCode is refused. */
    open fun onPermissionDenied(requestCode: Int) {}

    /**
     * Called in onCreate after super.onCreate; overriding replaces the shared default from
     * BaseLocationActivity.buildConfig.
     */
    open fun getLocationConfig(): LocationConfiguration {
        return BaseLocationActivity.buildConfig()
    }

    /**
     * Final so the service always sees a fix before onGetLocation; null fixes are dropped.
     */
    final override fun onLocationChanged(location: Location?) {
        location?.let {
            service.onLocationChanged(it)
            onGetLocation(it)
        }
    }

    open fun onGetLocation(location: Location) {
        lifecycleScope.launch {
            // Ends without output if the fragment has lost its context, for example after
            // detaching, since the address lookup needs one.
            val con = context ?: return@launch

            con.let { it1 ->
                val address = getLocationAddress(it1, location)
                withContext(Dispatchers.Main) {
                    onAddressResolved(address)
                }
            }
        }
    }

    open fun onAddressResolved(address: Address?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        locationManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPermissionGranted(isOk: Boolean) {

    }

    override fun onLocationFailed(statusCode: Int) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireActivity throws if the fragment is not attached; the manager holds the
        // application, not the activity.
        locationManager = LocationManager.Builder(requireActivity().application)
            .configuration(getLocationConfig())
            .fragment(this)
            .notify(this)
            .build()
    }

    override fun onDestroy() {
        locationManager?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        locationManager?.onPause()
        super.onPause()
    }

    override fun onProviderDisabled(provider: String?) {
        Log.d(TAG, " provider disabled $provider")
    }

    override fun onProviderEnabled(provider: String?) {
        Log.d(TAG, " provider enabled $provider")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded after super so the manager can act on the permission answer for its own
        // request.
        locationManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        locationManager?.onResume()
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        Log.d(TAG, " status change $provider $status $extras")
    }
}
