package app.analytics

import android.content.Context
import android.os.Build

/**
 * Names the store that installed the app (its installer package), or "unknown" for a sideloaded
 * or test install.
 */
object InstallSourceResolver {

    fun resolve(context: Context): String {
        val installer = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: Exception) {
            null
        }
        return installer ?: "unknown"
    }
}
