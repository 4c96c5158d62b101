/*
 * Opens the store about screen for a routed store id. openScreen takes the application's current
 * activity, starts a StoreLoader for the id, and observes its store data with that activity as
 * lifecycle owner. Each successful emission starts StoreAboutActivity with the store and the route
 * name as extras.
 */
package app.routing2

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import app.analytics.StoreLoader
import data.resource.Resource
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.ui.activities.StoreAboutActivity

class AboutScreenRouter : BaseScreenRouter() {

    private fun navigateToAbout(
        activity: Activity,
        router: AboutScreenRouter,
        storeData: Resource<*>?
    ) {
        // Null or non-success resources are ignored, so nothing opens until a success arrives.
        if (storeData != null && storeData.isSuccess) {
            val intent = Intent(activity, StoreAboutActivity::class.java)
            // The cast throws if the loaded data is neither null nor Parcelable.
            intent.putExtra("store", storeData.data as Parcelable?)
            intent.putExtra("amplitude_source_of_open", router.routeName)
            activity.startActivity(intent)
        }
    }

    protected override fun openScreen(storeId: String?) {
        val application = KoinzApplication.appContext as KoinzApplication
        val activity: Activity? = application.currentActivity
        // BaseScreenRouter passes an empty string, not null, when no store_id was parsed, so an
        // empty id still reaches StoreLoader.
        if (activity != null && storeId != null) {
            val storeLoader = StoreLoader(storeId, activity)
            // The cast throws if the current activity is not a LifecycleOwner.
            storeLoader.getStoreData().observe(activity as LifecycleOwner) { storeData ->
                navigateToAbout(activity, router = this@AboutScreenRouter, storeData)
            }
        }
    }
}
