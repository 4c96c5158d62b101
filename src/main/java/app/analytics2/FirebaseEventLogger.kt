/*
 * Logs one event to Firebase Analytics. A null context skips logging, while a null event name with
 * a context throws.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseEventLogger {
    @JvmStatic
    fun logEvent(context: Context?, eventName: String?, bundle: Bundle?) {
        context?.let{
            FirebaseAnalytics.getInstance(it).logEvent(eventName!!, bundle)
        }
    }
}
