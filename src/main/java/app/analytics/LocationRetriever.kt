package app.analytics

import android.app.Activity
import android.location.Location
import app.callbacks.ApiErrorHandler
import app.callbacks.ResponseListener
import app.delivery2.DeliveryRepository
import app.delivery2.DeliveryZonePrefs
import com.google.android.gms.location.LocationRequest
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import okhttp3.ResponseBody

/**
 * Retrieves the user's current location and looks up the delivery sub-district for it.
 *
 * Results and failures are reported to [retrieverCallback].
 *
 * @param retrieverCallback The callback notified with the sub-district or with the failure reason.
 */
class LocationRetriever(private val retrieverCallback: RetrieverCallback) :
    ApiErrorHandler, ResponseListener {

    /**
     * Creates the [LocationRequest] used for the single location update.
     *
     * @return The configured [LocationRequest].
     */
    private fun createLocationRequest(): LocationRequest = LocationRequest.create().apply {
        interval = 0L
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    /**
     * Handles API error responses with the default [ApiErrorHandler] handling,
     * then notifies the callback when the sub-district lookup failed.
     */
    override fun onApiError(
        callKey: String?,
        responseCode: Int,
        responseBody: Any?,
        errorBody: ResponseBody?,
        vararg additionalData: Any?,
    ) {
        // The default handling runs for every call key before the sub-district check.
        super.onApiError(
            callKey, responseCode, responseBody, errorBody, *additionalData
        )
        // Only the sub-district lookup notifies the callback. Errors for other keys get the
        // default handling only.
        if (callKey == "getSubDistrictByLocation") {
            retrieverCallback.onLocationUnknownError()
        }
    }

    /**
     * Handles API failure callbacks.
     * Shows the network error and notifies the callback when the sub-district lookup failed.
     */
    override fun onApiFailure(callKey: String?, throwable: Throwable?, vararg additionalData: Any?) {
        // Failures for other call keys are ignored entirely, and the default handling is not
        // called here.
        if (callKey == "getSubDistrictByLocation") {
            AppUtils.showNetworkError(throwable, KoinzApplication.appContext)
            retrieverCallback.onLocationUnknownError()
        }
    }

    /**
     * Handles successful API responses.
     * When the sub-district lookup returns 200 (OK), it forwards the `DeliverySubDistrict`
     * to the callback and saves the delivery zone search; 204 (No Content) reports no sub-district.
     * A saved delivery zone search is stored as the selected zone.
     */
    override fun onApiResponse(callKey: String?, responseCode: Int, responseBody: Any?, vararg additionalData: Any?) {
        // Status codes other than 200 and 204 for this key do nothing and never notify the
        // callback.
        if (callKey == "getSubDistrictByLocation") when (responseCode) {
            200 -> {
                // Throws ClassCastException if the body is not a DeliverySubDistrict.
                val district: DeliverySubDistrict = responseBody as DeliverySubDistrict
                retrieverCallback.onSubDistrictLoaded(district)

                // The callback is notified first. Passing this as the listener sends the save's
                // reply back here under "saveDeliveryZoneSearch".
                DeliveryRepository.getInstance().saveDeliveryZoneSearch(
                    KoinzApplication.appContext,
                    this,
                    district.id
                )
            }

            // No sub-district for this location is reported as null rather than as an error.
            204 -> {
                retrieverCallback.onSubDistrictLoaded(null)
            }
        }

        // This is separate from the check above, so it runs for whatever call key arrives.
        when (callKey) {
            "saveDeliveryZoneSearch" -> DeliveryZonePrefs.saveSelectedZone(
                KoinzApplication.appContext,
                responseBody as DeliverySubDistrict
            )
        }
    }

    /**
     * Handles location errors of a single current-location request and
     * notifies the callback with the matching failure.
     *
     * @param response The objects, where the first element is the request type
     *                 and the second is the error type.
     */
    override fun onSuccess(vararg response: Any?) {
        // Element 0 must be the request-type tag. Error strings that match none of the three below
        // are ignored.
        if (response.size > 1 && response[0] == "single_current_location_type") {
            if (response[1] == "current_location_ungranted_location_error") retrieverCallback.onLocationPermissionDenied() else if (response[1] == "current_location_unknown_error") retrieverCallback.onLocationUnknownError() else if (response[1] == "current_location_settings_mismatch_error") retrieverCallback.onSettingsMismatch()
        }
    }

    /**
     * Receives the location of a single current-location request and,
     * if it is not null, looks up the delivery sub-district for it.
     *
     * @param response The objects, where the first element is the request type
     *                 and the second is the resolved location (or null).
     */
    override fun onFailure(vararg response: Any?) {
        // A null location stops here, and the callback is not notified.
        if (response.size > 1 && response[0] == "single_current_location_type") {
            val location = response[1] as Location?
            if (location != null) {
                DeliveryRepository.getInstance().fetchSubDistrictByLocation(
                    KoinzApplication.appContext,
                    this,
                    location,
                    null
                )
            }
        }
    }

    /**
     * Starts a single location update request.
     *
     * @param activity The activity context used to initiate the location request.
     */
    fun requestLocation(activity: Activity?) {
        // Passing this as the listener routes results to onSuccess and onFailure.
        LocationHelper.requestSingleLocation(activity, createLocationRequest(), this)
    }


    /**
     * Callback interface for location retrieval results and failures.
     */
    interface RetrieverCallback {
        /**
         * A null value means the lookup returned 204.
         */
        fun onSubDistrictLoaded(subDistrict: DeliverySubDistrict?)
        fun onLocationUnknownError()
        fun onLocationPermissionDenied()
        fun onSettingsMismatch()
    }
}
