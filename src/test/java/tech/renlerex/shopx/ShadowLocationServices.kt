package tech.renlerex.shopx

import android.app.Activity
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device's Google Play location services (play-services-location's
 * LocationServices), which Robolectric lacks; robolectric.properties registers it for every test.
 * Its settings client passes the location settings check, and its fused provider reports one fixed
 * location, in Zamalek (Cairo), inside the stand-in server's Zamalek North zone.
 */
@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client(FusedLocationProviderClient::class.java)

        @JvmStatic
        @Implementation
        fun getSettingsClient(activity: Activity): SettingsClient = client(SettingsClient::class.java)

        private fun zamalek() = Location("fused").apply { latitude = 30.06; longitude = 31.22; time = System.currentTimeMillis() }

        /** A client answering the calls the app makes, each with a completed task; location updates come on the looper asked for. */
        private fun <T> client(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            when (method.name) {
                "checkLocationSettings" -> Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, null)))
                "getLastLocation" -> Tasks.forResult(zamalek())
                "requestLocationUpdates" -> {
                    val callback = args[1] as LocationCallback
                    Handler(args[2] as Looper).post { callback.onLocationResult(LocationResult.create(listOf(zamalek()))) }
                    Tasks.forResult(null)
                }
                "removeLocationUpdates" -> Tasks.forResult(null)
                else -> throw UnsupportedOperationException(method.name)
            }
        })
    }
}
