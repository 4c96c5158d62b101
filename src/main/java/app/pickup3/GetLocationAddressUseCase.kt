/*
 * Looks up at most one address for a location with the platform Geocoder. The result is Success
 * holding the first address, or null when none is found, or Error. On Android 13 and later, the
 * listener-based API is bridged into this suspending call through GeocodeCallback. Older versions
 * run the blocking overload on the dispatcher. Any exception, including a missing geocoder or a
 * listener error, is recorded to Crashlytics and wrapped in Resource.Error.
 */
package app.pickup3

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import app.data.Resource
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * @param 1. geocoder an instance of [android.location.Geocoder]
 *        2. dispatcher the (IO) dispatcher to use
 * */
class GetLocationAddressUseCase(
    private val geocoder: Geocoder,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend operator fun invoke(location: Location): Resource<Address?> {
        return try {
            if (!Geocoder.isPresent())
                throw RuntimeException("There is no geocoder implementation present!")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                // Suspends until GeocodeCallback resumes it; the dispatcher is not used on this
                // path.
                suspendCancellableCoroutine<Resource.Success<Address?>> { continuation ->
                    geocoder.getFromLocation(
                        location.latitude,
                        location.longitude,
                        1,
                        GeocodeCallback(continuation)
                    )
                }
            else
                withContext(dispatcher) {
                    // This overload blocks the calling thread, so it runs on the dispatcher, which
                    // is IO by default.
                    @Suppress("DEPRECATION")
                    val addressList = geocoder.getFromLocation(
                        location.latitude,
                        location.longitude,
                        1
                    )

                    // A null or empty list gives Success2(null).
                    Resource.Success(addressList?.firstOrNull())
                }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)

            Resource.Error(e)
        }
    }

    private class GeocodeCallback(
        private val continuation: CancellableContinuation<Resource.Success<Address?>>
    ) : Geocoder.GeocodeListener {

        override fun onGeocode(addresses: MutableList<Address>) {
            // An empty list gives Success(null) rather than an error.
            continuation.resume(
                Resource.Success(addresses.firstOrNull())
            )
        }

        override fun onError(errorMessage: String?) {
            // A null message still produces an exception, which invoke's catch turns into
            // Resource.Error.
            continuation.resumeWithException(
                RuntimeException(errorMessage)
            )
        }
    }
}
