/*
 * Reads the String from Firebase Remote Config on every access; the default given here is used
 * only for registration.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.reflect.KProperty

class StringDelegate(
    private val key: String, default: String
) :
    ConfigDelegate<String>(key, default) {
    override fun getValue(thisRef: ConfigOwner, property: KProperty<*>): String {
        return FirebaseRemoteConfig.getInstance().getString(key)
    }
}
