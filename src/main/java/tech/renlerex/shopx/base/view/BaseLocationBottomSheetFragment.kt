/*
 * Gives bottom sheet fragments a location manager that is built in onCreate from getLocationConfig
 * and kept in step with the fragment's lifecycle, permission and result callbacks. Each fix is
 * turned into an address in a lifecycle-bound coroutine and passed to onAddressResolved. Unlike
 * the other two bases, no injected service receives the fix and the fix handler stays open to
 * overriding.
 */
package tech.renlerex.shopx.base.view

import android.content.Intent
import android.location.Address
import android.location.Location
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.util2.getLocationAddress
import kotlinx.coroutines.Dispatchers
import com.yayandroid.locationmanager.LocationManager
import com.yayandroid.locationmanager.configuration.LocationConfiguration
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseLocationBottomSheetFragment<DB : ViewDataBinding, STATE: UiState, VM : BaseViewModel<STATE>> : BaseBottomSheetFragment<DB, STATE, VM>(), com.yayandroid.locationmanager.listener.LocationListener {

    private var locationManager: LocationManager? = null

    open fun getLocationConfig(): LocationConfiguration {
        return BaseLocationActivity.buildConfig()
    }

    /**
     * Open, unlike the other bases; the coroutine ends without output for a null fix, or once the
     * fragment has no context, such as after detaching.
     */
    override fun onLocationChanged(location: Location?) {
        lifecycleScope.launch {
            if (location == null) return@launch

            location.let {
                val con = context ?: return@launch
                con.let { it1 ->
                    val address = getLocationAddress(it1, location)

                    withContext(Dispatchers.Main) {
                        onAddressResolved(address)
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread with the resolved address, which may be null; empty in the base.
     */
    open fun onAddressResolved(address: Address?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super so the manager sees results of requests made through this
        // fragment.
        locationManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPermissionGranted(isOk: Boolean) {

    }

    override fun onLocationFailed(statusCode: Int) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built after super.onCreate; requireActivity throws if the fragment is not attached at
        // that point, and the manager keeps the application rather than the activity.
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
        // Paused before super here and resumed after super in onResume, so the manager runs only
        // while the fragment is resumed.
        locationManager?.onPause()
        super.onPause()
    }

    override fun onProviderDisabled(provider: String?) {

    }

    override fun onProviderEnabled(provider: String?) {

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

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }
}
