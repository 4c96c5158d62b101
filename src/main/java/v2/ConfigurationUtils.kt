package v2

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo

/** Memory-cache sizing from the device's memory class. */
object ConfigurationUtils {

    /** Share of the app's memory the image cache may take: less on low-RAM devices. */
    fun memoryFraction(context: Context): Float {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return if (activityManager?.isLowRamDevice == true) 0.15f else 0.2f
    }

    /** Cache size in bytes: [fraction] of the memory class (large heap when the app asks for it). */
    fun cacheSize(context: Context, fraction: Float): Int {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val largeHeap = (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
        val memoryClassMegabytes = when {
            activityManager == null -> 256
            largeHeap -> activityManager.largeMemoryClass
            else -> activityManager.memoryClass
        }
        return (fraction * memoryClassMegabytes * 1024 * 1024).toInt()
    }
}
