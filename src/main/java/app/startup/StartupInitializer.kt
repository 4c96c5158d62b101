package app.startup

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * The first step of the application's start: brings up Firebase, on which the analytics,
 * crash reporting, push and remote config that follow rely.
 */
object StartupInitializer {
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
