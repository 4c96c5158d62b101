/*
 * Loads a store while a loading dialog is shown, then opens either the store's pickup branches
 * page or the caller's intent with the store attached. On error it dismisses the dialog and shows
 * a toast through ErrorDispatcher, with its own message for HTTP 403. When
 * isPreviousActivityFinished is set, the current activity finishes after navigating.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.errors.ErrorDispatcher
import app.result.HttpErrorResult
import data.resource.Resource
import error.handling.HttpErrorHandler
import java.net.HttpURLConnection
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.features.pickupBranches.view.PickupBranchesActivity

class StorePickupNavigator(
    storeId: String?,
    private val activity: Activity,
    private val intent: Intent,
    private val shouldOpenBranches: Boolean = false,
    private val sourceScreen: String? = null,
    private val isPreviousActivityFinished: Boolean = false
) {


    /**
     * storeId must be non-null; otherwise the !! throws during construction.
     */
    private val storeLoader = StoreLoader(storeId!!, activity)

    fun start(){

        LoadingDialog.showLoading(activity)

        // The activity must be a LifecycleOwner for this cast to succeed.
        storeLoader.getStoreData()
            .observe(activity as LifecycleOwner, Observer { onStoreLoaded(it) })
    }

    /**
     * Open the pickup page (i.e the branches page) of the store
     *
     * @param context , The context used to build the intent
     * @param storeId , The store Id
     */
    private fun openBranches(context: Context, storeId: String?, sourceScreen: String) {

        // With a null id nothing is started, though navigateToStore still dismisses the dialog
        // afterwards.
        if (storeId != null) {
            val pickupBranchesIntent =
                PickupBranchesActivity.newIntent(context, storeId, storeName = null, sourceOfOpen = sourceScreen)
            activity.startActivity(pickupBranchesIntent)
        }

    }

    /**
     * On success, open the store (or its branches page)
     * On error, show an error message
     */
    private fun onStoreLoaded(storeDataResource: Resource<Store>) {
        // A success whose data is null takes no action.
        if (storeDataResource.isSuccess()) {

            val store: Store? = storeDataResource.data
            if (store != null) {

                navigateToStore(store)
            }
        } else if (storeDataResource.isError()) {
            LoadingDialog.dismissLoading()

            ErrorDispatcher.Builder()
                .setApiErrorHandler(object : HttpErrorHandler() {
                    override fun handleDefaultError(activity: Activity, error: HttpErrorResult) {
                        // A 403 shows the stay-tuned message, and every other code shows the
                        // generic try-again message.
                        if (error.responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                            Toast.makeText(activity, R.string.stay_tuned, Toast.LENGTH_LONG).show()
                        } else {
                            Toast.makeText(activity, R.string.error_occurred_try_again, Toast.LENGTH_LONG).show()
                        }

                        error.markHandled()

                    }
                })

                .build()
                .handleError(this.activity, storeDataResource.error) }
    }


    private fun navigateToStore(store: Store?) {

        // Branches open only when shouldOpenBranches is true and the store offers pickup or
        // delivery. For example, a pickup-only store with shouldOpenBranches false opens the
        // caller's intent instead.
        if ((
                        (store?.hasPickupService() == true)
                                || ((store?.hasDeliveryService() == true))
                        )
            && shouldOpenBranches
        )
            // A null sourceScreen is passed as an empty string.
            openBranches(activity, store?.id, sourceScreen ?: "")

        else {
            intent.putExtra("store", store)
            activity.startActivity(intent)
        }


        // The dialog is dismissed only after the next screen has been started, and the current
        // activity finishes last, when requested.
        LoadingDialog.dismissLoading()

        if (isPreviousActivityFinished)
            activity.finish()
    }

}
