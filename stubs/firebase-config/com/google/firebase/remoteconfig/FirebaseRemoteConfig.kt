// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the build
// cannot fetch. It answers the defaults the app sets, overridden by values set with setValue (for
// tests); fetching does nothing and activation succeeds.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, Any>()
    private val values = HashMap<String, Any>()
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    /** Sets a value as if it had been fetched and activated. */
    fun setValue(key: String, value: Any) {
        values[key] = value
    }

    fun clearValues() = values.clear()

    private fun raw(key: String): Any? = values[key] ?: defaults[key]

    fun getString(key: String): String = raw(key)?.toString() ?: DEFAULT_VALUE_FOR_STRING

    fun getBoolean(key: String): Boolean = when (val v = raw(key)) {
        is Boolean -> v
        null -> DEFAULT_VALUE_FOR_BOOLEAN
        else -> v.toString().lowercase() in setOf("1", "true", "t", "yes", "y", "on")
    }

    fun getLong(key: String): Long = when (val v = raw(key)) {
        is Number -> v.toLong()
        null -> DEFAULT_VALUE_FOR_LONG
        else -> v.toString().toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG
    }

    fun getDouble(key: String): Double = when (val v = raw(key)) {
        is Number -> v.toDouble()
        null -> DEFAULT_VALUE_FOR_DOUBLE
        else -> v.toString().toDoubleOrNull() ?: DEFAULT_VALUE_FOR_DOUBLE
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * New defaults are merged into earlier ones here, where the library replaces the whole
     * defaults set.
     */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults.putAll(defaults)
        return Tasks.forResult(null)
    }

    /**
     * Completes at once without reaching the server, unlike the library, which downloads the
     * template.
     */
    fun fetch(): Task<Void> = Tasks.forResult(null)

    /**
     * Always true here, where the library gives true only when fetched values were newly
     * activated.
     */
    fun activate(): Task<Boolean> = Tasks.forResult(true)

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0
        const val DEFAULT_VALUE_FOR_BOOLEAN = false

        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
