/*
 * Fetches one current device location through the Play services fused provider and reports it
 * either as a LiveData of Resource or through a ResponseListener; it also turns a Location into an
 * Address. Both paths build a high-accuracy request and check the device location settings. If the
 * check succeeds, they register a callback that removes itself after the first result. If the
 * failure is resolvable, they post an error or use the last known location. The listener path
 * reports error keys through onSuccess and locations through onFailure, each tagged with the same
 * type string.
 */
package app.analytics

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.callbacks.ResponseListener
import app.result.KeyedEvent
import app.result.ThrowableResult
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import data.resource.Resource
import java.util.Locale
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.R

object LocationHelper {

    private val TAG = LocationHelper::class.simpleName

    /**
     * Returns true only when both the GPS and network providers report disabled. An exception from
     * either check is printed and leaves that flag false, so a provider that throws counts as
     * disabled.
     */
    private fun isLocationProviderDisabled(context: Context): Boolean {

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        var gpsEnabled = false
        var networkEnabled = false

        try {
            gpsEnabled =
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        try {
            networkEnabled =
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return !gpsEnabled && !networkEnabled
    }

    /**
     * Interval 0 asks for updates as fast as they come; both callbacks unregister after the first
     * result, so only one fix is used.
     */
    private fun createLocationRequest(): LocationRequest {



        return LocationRequest.create().apply {
            interval = 0
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

    }

    /**
     * Uses the application's current activity, which may be null; the returned LiveData then
     * already holds an error.
     */
    fun getCurrentLocation(): MutableLiveData<Resource<Location?>> {
        return requestLocation(
            (KoinzApplication.appContext as KoinzApplication).currentActivity
        )

    }

    private fun requestLocation(activity: Activity?): MutableLiveData<Resource<Location?>> {

        val locationRequest = createLocationRequest()
        return checkLocationSettings(activity, locationRequest)

    }

    /**
     * Returns the LiveData at once, holding loading; the settings-check listeners replace that
     * value later on the main thread. A null activity gives an error without any settings check.
     * locationRequest must be non-null, since the !! below throws otherwise.
     */
    private fun checkLocationSettings(activity: Activity?, locationRequest: LocationRequest?): MutableLiveData<Resource<Location?>> {

            val liveData = MutableLiveData<Resource<Location?>>()

            if (activity == null) {

                liveData.value = Resource.error(KeyedEvent.create())

                return liveData

            }

            liveData.value = Resource.loading()

         val fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)

            // Built before the check so the success path can register it; it keeps the client so
            // it can unregister itself.
            val locationCallback =  LiveLocationCallback(fusedLocationClient,liveData)

            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(locationRequest!!)
            val locationSettingsRequest = builder
                .build()

            val client = LocationServices.getSettingsClient(activity)
            val task = client.checkLocationSettings(locationSettingsRequest)


        // The settings task ends in either success or failure, so only one of these two listeners
        // runs.
        task.addOnFailureListener { execption  ->
                onCheckSettingsFailureLive(activity,liveData,fusedLocationClient,execption)
            }

            task.addOnSuccessListener { locationSettingsResponse  ->
                onSettingsSuccessLive(activity,liveData,fusedLocationClient,locationRequest,locationCallback,locationSettingsResponse)
            }


        return liveData
    }

    /**
     * Handles a failed settings check for the LiveData path. When the failure is resolvable and
     * both providers are off, the exception is posted wrapped in ThrowableResult and no resolution
     * dialog is shown. When at least one provider is on, no resolution is asked for; with fine
     * permission granted, the last known location is used instead.
     */
    private fun onCheckSettingsFailureLive(activity : Activity,liveData: MutableLiveData<Resource<Location?>>, fusedLocationClient: FusedLocationProviderClient, e: Exception){

        Log.d(TAG, "checkLocationSettingTask onFailure")

        // A resolvable settings failure is handled below; any other exception posts an error.
        if (e is ResolvableApiException) {

            if (isLocationProviderDisabled(activity)) {

                try {

                    Log.d(TAG, "checkLocationSettingTask try")

                    liveData.value = Resource.error(ThrowableResult(e))


                } catch (e: Exception) {

                    liveData.value =
                        Resource.error(KeyedEvent.create())
                    Log.d(TAG, "checkLocationSettingTask onFailure catch : ${e.message}")

                }

            } else {

                if (ContextCompat.checkSelfPermission(activity,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    // location permission not granted

                    liveData.value =
                        Resource.errorWith(
                            KeyedEvent("current_location_ungranted_location_error"), null
                        )

                } else {

                    // The last known location can be null; it is then posted as a success with
                    // null data.
                    fusedLocationClient.lastLocation.addOnSuccessListener { location  ->
                        postLocation(liveData,location)
                    }

                }
            }

        } else {

            liveData.value = Resource.error(KeyedEvent.create())

        }

    }

    private fun postLocation(liveData: MutableLiveData<Resource<Location?>>, location: Location?) {

        liveData.value = Resource.success(location)
    }


    /**
     * Fine-location permission is checked again because requestLocationUpdates requires it;
     * without it an ungranted-permission error is posted and no updates are requested.
     */
    private fun onSettingsSuccessLive(activity: Activity,liveData: MutableLiveData<Resource<Location?>>,fusedLocationClient: FusedLocationProviderClient,locationRequest : LocationRequest,locationCallback: LiveLocationCallback,result: LocationSettingsResponse){

        if (ContextCompat.checkSelfPermission(activity,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // location permission not granted
            liveData.value =
                Resource.errorWith(KeyedEvent("current_location_ungranted_location_error"), null)

            return

        }

        // Updates arrive on the main looper, so LiveLocationCallback can set the LiveData value
        // directly.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
           Looper.getMainLooper()
        )


    }


    /**
     * Listener variant of the LiveData path: the same settings check and callbacks, but results go
     * to onLocationRetrievalCallback. The caller supplies the request, which must be non-null
     * because of the !! below. A null activity reports the unknown-error key through onSuccess
     * right away.
     */
    fun requestSingleLocation(activity: Activity?, locationRequest: LocationRequest?,onLocationRetrievalCallback: ResponseListener) {

        if (activity == null) {

            onLocationRetrievalCallback.onSuccess("single_current_location_type","current_location_unknown_error")

            return

        }

        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)

        val locationCallback =  SingleLocationCallback(fusedLocationClient,onLocationRetrievalCallback)

        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest!!)
        val locationSettingsRequest = builder

            .build()

        val client = LocationServices.getSettingsClient(activity)

        val task = client.checkLocationSettings(locationSettingsRequest)

        task.addOnFailureListener { execption  ->

            onCheckSettingsFailure(activity,onLocationRetrievalCallback,fusedLocationClient,execption)

        }

        task.addOnSuccessListener { locationSettingsResponse  ->

            onSettingsSuccess(activity,onLocationRetrievalCallback,fusedLocationClient,locationRequest,locationCallback,locationSettingsResponse)

        }

    }

    /**
     * Unlike the LiveData path, a resolvable failure with both providers off starts the system
     * resolution dialog on the activity and at once reports the settings-mismatch key. The
     * dialog's outcome is delivered to the activity, not to this listener. If starting the dialog
     * throws, the unknown-error key is reported instead.
     */
    private fun onCheckSettingsFailure(activity : Activity,listener: ResponseListener,fusedLocationClient: FusedLocationProviderClient,e: Exception){

        Log.d(TAG, "checkLocationSettingTask onFailure")

        if (e is ResolvableApiException) {

            if (isLocationProviderDisabled(activity)) {

                try {

                    Log.d(TAG, "checkLocationSettingTask try")

                    e.startResolutionForResult(activity,111)

                    listener.onSuccess("single_current_location_type","current_location_settings_mismatch_error")

                } catch (e: Exception) {

                    listener.onSuccess("single_current_location_type","current_location_unknown_error")
                    Log.d(TAG, "checkLocationSettingTask onFailure catch : ${e.message}")

                }

            } else {

                if (ContextCompat.checkSelfPermission(activity,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    // location permission not granted
                    listener.onSuccess("single_current_location_type","current_location_ungranted_location_error")

                } else {

                    // A null last known location is passed on as is.
                    fusedLocationClient.lastLocation.addOnSuccessListener { location  ->

                        onLocationRetrieved(listener,location)

                    }
                }
            }

        } else {

            listener.onSuccess("single_current_location_type","current_location_unknown_error")

        }


    }
    /**
     * Locations are delivered through onFailure with the type key, the same way
     * SingleLocationCallback reports them.
     */
    private fun onLocationRetrieved(listener: ResponseListener, location: Location?) {

        listener.onFailure("single_current_location_type", location)
    }

    /**
     * Same permission gate as onSettingsSuccessLive, but the ungranted key goes to the listener
     * instead of the LiveData.
     */
    private fun onSettingsSuccess(activity: Activity,listener: ResponseListener,fusedLocationClient: FusedLocationProviderClient,locationRequest : LocationRequest,locationCallback: SingleLocationCallback,result: LocationSettingsResponse){

        if (ContextCompat.checkSelfPermission(activity,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // location permission not granted
            listener.onSuccess("single_current_location_type","current_location_ungranted_location_error")

            return

        }

        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
           Looper.getMainLooper()
        )


    }
    /**
     * get {@see Address}
     *
     * @param context
     * @param location
     * @return Address fetched from the device (based-on google API) or null
     */
    fun getAddress(context: Context, location: Location): Address? {

        val geocoder = Geocoder(context, Locale.getDefault())

        // Geocoder.isPresent is false when the platform has no geocoding backend; the user then
        // sees a toast and null is returned.
        if (!Geocoder.isPresent()) {
            Toast.makeText(context, context.getString(R.string.error_no_geocoder_service), Toast.LENGTH_LONG).show()
            return null
        }

        var address: Address? = null
        try {
            // At most one match is requested, so the list holds zero or one entries; a null list
            // leaves address null.
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            if (addresses != null) {
                address = addresses[0]

            }
        } catch (e: Exception) {
           Log.d(TAG,e.message!!)
        }

        return address
    }


    /**
     * Listener-side callback for a single fix. It unregisters itself before reporting, so the
     * zero-interval request yields one result. The first location goes through onFailure, and an
     * empty result reports the unknown-error key through onSuccess.
     */
    class SingleLocationCallback(
        private val client: FusedLocationProviderClient,
        private val listener: ResponseListener
    ) : LocationCallback() {

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {

            super.onLocationAvailability(locationAvailability)

        }


        override fun onLocationResult(locationResult: LocationResult) {

            Log.d(TAG, "onLocationResult success")
            client.removeLocationUpdates(this)

            if (locationResult.locations.isNotEmpty()) {

                listener.onFailure("single_current_location_type",locationResult.locations[0])

            }
            else{

                listener.onSuccess("single_current_location_type","current_location_unknown_error")

            }
        }
    }
    /**
     * LiveData counterpart of SingleLocationCallback: it unregisters on the first result and posts
     * the first location as success. When the result holds no locations, it posts an error with
     * null data.
     */
    class LiveLocationCallback(
        private val client: FusedLocationProviderClient,
        private val liveData: MutableLiveData<Resource<Location?>>
    ) : LocationCallback() {

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {

            super.onLocationAvailability(locationAvailability)

        }


        override fun onLocationResult(locationResult: LocationResult) {

            Log.d(TAG, "onLocationResult success")
            client.removeLocationUpdates(this)

            if (locationResult.locations.isNotEmpty()) {

                liveData.value = Resource.success(locationResult.locations[0])

            }
            else{

                liveData.value = Resource.errorWith(KeyedEvent.create(), null)
            }
        }
    }



}
