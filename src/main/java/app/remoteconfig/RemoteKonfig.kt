/*
 * Collects default values from delegates into registeredDefaults and pushes them into Firebase
 * Remote Config. configure applies the optional fetch settings, then sets the defaults, then
 * activates. Each step is chained with onSuccessTask, so a failure skips the rest. Defaults
 * registered after setDefaultsAsync has run are not sent by that call.
 */
package app.remoteconfig

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

object RemoteKonfig {
    class Settings {
        var minimumFetchInterval: Long? = null
        var fetchTimeout: Long? = null
        fun addModels(vararg models: ConfigOwner) {}
    }

    fun configure(block: Settings.() -> Unit): Task<Boolean> {
        val s = Settings().apply(block)
        val rmc = Firebase.remoteConfig
        return rmc.setConfigSettingsAsync(remoteConfigSettings {
            // Null settings leave Firebase's own values untouched.
            s.minimumFetchInterval?.let { seconds -> minimumFetchIntervalInSeconds = seconds }
            s.fetchTimeout?.let { seconds -> fetchTimeoutInSeconds = seconds }
        })
                .onSuccessTask { rmc.setDefaultsAsync(registeredDefaults) }
                .onSuccessTask { rmc.activate() }
    }

    fun register(clazz: Class<*>, key: String, default: Any) {
        // The first default for a key wins; later registrations of that key, from any owner, only
        // log a warning.
        if (registeredDefaults.containsKey(key)) {
            Log.w(RemoteKonfig::class.java.simpleName,
                    "Key $key of ${clazz.simpleName} is already registered.")
        } else {
            registeredDefaults[key] = default
        }
    }

    private val registeredDefaults = HashMap<String, Any>()
}
