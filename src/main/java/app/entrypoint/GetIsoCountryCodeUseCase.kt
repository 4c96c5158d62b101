/*
 * Resolves an ISO country code for a device location. It tries a reverse address lookup first,
 * then falls back to the customer's stored calling code, and returns null when neither gives one.
 */
package app.entrypoint

import android.location.Location
import android.util.Log
import app.data.Resource
import app.pickup3.GetLocationAddressUseCase
import app.usecase2.GetCustomerCountryCodeUseCase
import app.util2.countryFromCallingCode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.firstOrNull

class GetIsoCountryCodeUseCase(
    private val getLocationAddressUseCase: GetLocationAddressUseCase,
    private val getCustomerCountryCodeUseCase: GetCustomerCountryCodeUseCase
) {
    suspend fun resolveCountryCode(location: Location): String? {
        // Prefer geo-lookup when possible, fall back to stored country code.
        return when (val result = getLocationAddressUseCase(location)) {
            is Resource.Success -> result.data?.countryCode
            else -> null
        } ?: try {
            // This branch is reached only when the lookup failed or gave no code. It takes the
            // first emitted calling code, or null if the flow ends empty, and maps it to a
            // country.
            getCustomerCountryCodeUseCase.observeCountryCode()
                .firstOrNull()
                ?.let { countryFromCallingCode(it) }
        } catch (throwable: Exception) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
            Log.e(TAG, "An error occurred: ", throwable)
            null
        }
    }

    companion object {
        private val TAG = GetIsoCountryCodeUseCase::class.simpleName
    }
}
