/*
 * Reports the utility library's network-connected state; the class and method are open, so
 * subclasses can override the check.
 */
package app.util2

import android.annotation.SuppressLint

open class LocationChecker {
    @SuppressLint("MissingPermission")
    open fun isLocationEnabled(): Boolean {
        return com.blankj.utilcode.util.NetworkUtils.isConnected()
    }
}
