/*
 * Opens the year recap screen over the app's current activity when a route reaches it, passing the
 * route name; with no activity alive, nothing opens.
 */
package app.routing2

import android.app.Activity
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.yearrecap.ui.views.YearRecapActivity

class YearRecapScreenRouter : ScreenRouter() {

    override fun onRoute(routeName: String, additionalData: String?) {
        val application: KoinzApplication =
            KoinzApplication.appContext as KoinzApplication

        val activity: Activity? = application.currentActivity
        if (activity != null) {
            activity.startActivity(YearRecapActivity.createIntent(activity, routeName))
        }
    }
}
