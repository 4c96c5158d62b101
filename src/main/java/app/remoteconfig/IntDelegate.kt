/*
 * Reads the value from Firebase Remote Config as a Long on every access and narrows it with toInt.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.reflect.KProperty

class IntDelegate(
    private val key: String, defaultValue: Int
) :
    ConfigDelegate<Int>(key, defaultValue) {
    override fun getValue(thisRef: ConfigOwner, property: KProperty<*>): Int {
        return FirebaseRemoteConfig.getInstance().getLong(key).toInt()
    }
}
