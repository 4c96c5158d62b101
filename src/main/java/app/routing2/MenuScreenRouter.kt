/*
 * Opens the store main screen for a routed store. It builds the StoreMainActivity intent from the
 * route name and tab, then hands that intent and the store id to StorePickupNavigator. Subclasses
 * change only tabName.
 */
package app.routing2

import android.app.Activity
import android.content.Intent
import app.analytics.StorePickupNavigator
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.ui.activities.StoreMainActivity

open class MenuScreenRouter : BaseScreenRouter() {

    protected var tabName = "menu_tab"

    protected override fun openScreen(storeId: String?) {
        val application = KoinzApplication.appContext as KoinzApplication
        val activity: Activity? = application.currentActivity
        // Nothing happens when there is no current activity.
        if (activity != null) {
            val intent: Intent = StoreMainActivity.createIntentWithSource(
                activity,
                routeName!!,
                tabName
            )
            StorePickupNavigator(storeId, activity, intent).start()
        }
    }
}
