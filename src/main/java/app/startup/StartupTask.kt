package app.startup

import android.content.Context

/**
 * One piece of SDK set-up that the splash screen runs at launch, in the order it was added to the
 * TaskRunner.
 */
abstract class StartupTask(context: Context) {
    protected val context: Context = context.applicationContext

    abstract fun run()
}
