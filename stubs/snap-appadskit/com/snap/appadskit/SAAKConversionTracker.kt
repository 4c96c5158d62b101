// Stand-in for Snap App Ads Kit (conversion tracking for Snapchat app ads), which no Maven
// repository the build uses serves. Events are kept in memory and logged, nothing is sent.
package com.snap.appadskit

import android.app.Application
import android.util.Log

/** The conversion events the app reports. */
enum class SAAKConversionEventType { SIGN_UP, VIEW_CONTENT, ADD_CART, PURCHASE }

/** Which conversion an event reports. */
class SAAKRegistrationConfiguration(val eventType: SAAKConversionEventType)

/** What an event carries; everything but the description is optional. */
class SAAKConversionEventData(
    val description: String? = null,
    val price: String? = null,
    val currency: String? = null,
    val transactionId: String? = null,
    val hashedPhoneNumber: String? = null
)

/** The tracker the SDK hands out once initialized with the app's Snap app ids. */
class SAAKConversionTracker private constructor(val snapAppIds: List<String>) {

    /** Every event tracked, oldest first. */
    val trackedEvents: MutableList<Pair<SAAKRegistrationConfiguration, SAAKConversionEventData>> = mutableListOf()

    fun trackConversion(configuration: SAAKRegistrationConfiguration, data: SAAKConversionEventData) {
        trackedEvents.add(configuration to data)
        Log.d(TAG, "conversion ${configuration.eventType} ${data.description}")
    }

    companion object {
        private const val TAG = "SAAKConversionTracker"
        private var instance: SAAKConversionTracker? = null

        @JvmStatic
        fun initialize(application: Application, snapAppIds: List<String>) {
            instance = SAAKConversionTracker(snapAppIds)
        }

        /** The initialized tracker; before initialize, one with no app ids. */
        @JvmStatic
        fun getInstance(): SAAKConversionTracker =
            instance ?: SAAKConversionTracker(emptyList()).also { instance = it }
    }
}
