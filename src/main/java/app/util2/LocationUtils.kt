/*
 * Turns a Location into geocoded data on the IO dispatcher, either as a country code or as the
 * whole first Address. Both functions ask Geocoder for at most one result, log any exception and
 * then return null. The address lookup also shows a long toast when no geocoder is present, and it
 * still attempts the lookup after that.
 */
package app.util2

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import tech.renlerex.shopx.R

/**
 * getFromLocation blocks, so withContext(Dispatchers.IO) keeps it off the calling thread; callers
 * must run this from a coroutine.
 */
@Suppress("BlockingMethodIssue")
suspend fun getCountryCodeFromLocation(
    context: Context,
    location: Location
): String? =
    withContext(Dispatchers.IO) {
        val geocoder = Geocoder(context)
        try {
            val addresses =
                geocoder.getFromLocation(location.latitude, location.longitude, 1)
            // A null list gives null; an empty list makes get(0) throw, and the catch below turns
            // that into null.
            addresses?.get(0)?.countryCode
        } catch (e: Exception) {
            // Handle any exceptions here
            Log.e(
                "LocationUtils",
                "An error occurred while getting country code from location with Geocoder",
                e
            )
            null
        }
    }

/**
 * Returns the first Address from the default-locale geocoder, or null when there is no result or
 * the lookup fails.
 */
@Suppress("BlockingMethodIssue")
suspend fun getLocationAddress(context: Context, location: Location): Address? =
    withContext(Dispatchers.IO) {

        val geocoder = Geocoder(context, Locale.getDefault())
        if (!Geocoder.isPresent()) {
            // Toasts have to be shown on the main thread, so this switches there before returning
            // to IO for the lookup.
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    context,
                    context.getString(R.string.location_unavailable),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        var address: Address? = null
        try {
            val addresses =
                geocoder.getFromLocation(location.latitude, location.longitude, 1)

            if (addresses != null) {
                // An empty but non-null list throws here; the catch below handles it and address
                // stays null.
                address = addresses[0]
            }
        } catch (e: Exception) {
            Log.e(
                "LocationUtils",
                "An error occurred while getting country code from location with Geocoder",
                e
            )
        }
        address
    }
