/*
 * Caches the advertising ID in a file-level variable, fetched on the IO dispatcher. Reads never
 * wait: the first read starts a fetch and returns empty.
 */
package app.util

import com.blankj.utilcode.util.Utils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private var advertisingId: String? = null
private fun getAdvertisingId(): String? {
    // Each read launches another fetch while the ID is still null.
    if (advertisingId == null) initGoogleAdvertisingId()
    return advertisingId
}

fun setAdvertisingId(value: String?) {
    advertisingId = value
}

fun getAdvertisingIdOrEmpty() = getAdvertisingId().orEmpty()

fun initGoogleAdvertisingId() {
    // Missing Play services stores "", which stops refetching; other errors go to Crashlytics and
    // leave null.
    GlobalScope.launch(Dispatchers.IO) {
        try {
            setAdvertisingId(
                    AdvertisingIdClient.getAdvertisingIdInfo(Utils.getApp()).id
            )
        } catch (e1: GooglePlayServicesNotAvailableException) {
            // Google Play services is not available entirely.
            setAdvertisingId("")
        } catch (e: Exception)
            {FirebaseCrashlytics.getInstance().recordException(e)}
    }


}
