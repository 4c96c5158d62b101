package app.crashlytics

import app.firebase.FirebaseRoot
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Ignores the receiver and always returns the process-wide FirebaseCrashlytics instance.
 */
fun FirebaseRoot.getCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
