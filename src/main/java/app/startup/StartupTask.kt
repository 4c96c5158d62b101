package app.startup

import android.content.Context

/**
 * One piece of SDK set-up that the splash screen runs at launch, in the order it was added to the
 * TaskRunner. It keeps the context it is given, the splash screen, which Logout leaves alone.
 */
abstract class StartupTask(protected val context: Context) {

    abstract fun run()
}
