// Stand-in for the WebEngage SDK's activity callbacks; this stand-in tracks nothing per activity.
package com.webengage.sdk.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Both arguments are ignored: unlike the SDK's version, building this does not initialise
 * WebEngage.
 */
open class WebEngageActivityLifeCycleCallbacks(context: Context, config: WebEngageConfig) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
