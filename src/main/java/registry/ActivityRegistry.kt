package registry

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Remembers the activity that registered last (the main screen registers itself in onCreate), held
 * weakly so a finished activity can still be collected.
 */
object ActivityRegistry {

    private var registered: WeakReference<Activity>? = null

    fun register(activity: Activity) {
        registered = WeakReference(activity)
    }
}
