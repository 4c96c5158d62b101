package app.security

import android.content.Context
import android.content.Intent
import com.google.android.gms.security.ProviderInstaller

/**
 * Brings the device's security provider (TLS) up to date through Google Play services, off the
 * caller's thread; the listener hears the outcome on the main thread.
 */
object SecurityProviderInstaller {

    interface InstallListener {
        /** [errorCode] is a Google Play services status code; [intent] may resolve it. */
        fun onInstallFailed(errorCode: Int, intent: Intent?)

        fun onInstalled()
    }

    fun installAsync(context: Context, listener: InstallListener) {
        ProviderInstaller.installIfNeededAsync(context, object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstallFailed(errorCode: Int, intent: Intent?) {
                listener.onInstallFailed(errorCode, intent)
            }

            override fun onProviderInstalled() {
                listener.onInstalled()
            }
        })
    }
}
