/*
 * Reads the Boolean from Firebase Remote Config on every access; the constructor default reaches
 * Firebase only through registration in ConfigDelegate.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.reflect.KProperty

class BooleanDelegate(
    private val key: String,
    defaultValue: Boolean
) :
    ConfigDelegate<Boolean>(key, defaultValue) {
    override fun getValue(thisRef: ConfigOwner, property: KProperty<*>): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean(key)
    }
}
