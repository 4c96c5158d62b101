/*
 * Exposes the default FirebaseCrashlytics instance as an extension on Firebase.
 */
package app.crashlytics

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun Firebase.getCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
