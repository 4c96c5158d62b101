// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which the build
// cannot fetch. Exceptions, keys and logs are kept in memory and written to logcat.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    val recordedExceptions: MutableList<Throwable> = mutableListOf()
    val customKeys: MutableMap<String, Any?> = linkedMapOf()
    var userId: String? = null
        private set

    fun recordException(throwable: Throwable) {
        recordedExceptions.add(throwable)
        Log.w(TAG, "recordException", throwable)
    }

    /**
     * Only logcat gets it here; the library keeps it for the next crash report.
     */
    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun setCustomKey(key: String, value: String?) { customKeys[key] = value }
    fun setCustomKey(key: String, value: Boolean) { customKeys[key] = value }
    fun setCustomKey(key: String, value: Int) { customKeys[key] = value }
    fun setCustomKey(key: String, value: Long) { customKeys[key] = value }
    fun setCustomKey(key: String, value: Double) { customKeys[key] = value }
    fun setCustomKey(key: String, value: Float) { customKeys[key] = value }

    /**
     * Ignores the flag, which the library stores and obeys across launches.
     */
    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {}

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
