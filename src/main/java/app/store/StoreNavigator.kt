/*
 * Opens StoreMainActivity for a pickup location by building its intent and calling start() on a
 * StorePickupNavigator created with the store's id. Every method reads pickupLocation.store with
 * !!, so a location without a store throws NullPointerException before anything starts.
 */
package app.store

import android.app.Activity
import android.content.Intent
import android.location.Location
import app.analytics.StorePickupNavigator
import app.modifiers.PickupLocation
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.ui.activities.StoreMainActivity

class StoreNavigator {
    fun openStore(
        activity: Activity,
        pickupLocation: PickupLocation,
        location: Location?,
        isPreviousActivityFinished: Boolean,
        sourceOfOpen : String = "ordering_tab",
        from: String?
    ) {
        StorePickupNavigator(
            pickupLocation.store!!.id,
            activity,
            StoreMainActivity.newIntent(
                activity,
                sourceOfOpen,
                location,
                pickupLocation,
                from
            ),
            isPreviousActivityFinished = isPreviousActivityFinished
        ).start()
    }

    fun openStoreNewTask(
        activity: Activity,
        pickupLocation: PickupLocation,
        location: Location?,
        isPreviousActivityFinished: Boolean,
        sourceOfOpen : String = "ordering_tab",
        from: String?
    ) {
        val intent = StoreMainActivity.newIntent(
            activity,
            sourceOfOpen,
            location,
            pickupLocation,
            from
        )
        // Assigning flags replaces any flags newIntent set, and with CLEAR_TOP the activities
        // above an existing StoreMainActivity in the task are closed.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        StorePickupNavigator(
            pickupLocation.store!!.id,
            activity,
            intent,
            isPreviousActivityFinished = isPreviousActivityFinished
        ).start()
    }

    fun openStoreWithGift(
        activity: Activity,
        pickupLocation: PickupLocation,
        location: Location?,
        gift: LoyaltyItem,
        from: String?
    ) {
        val intent = StoreMainActivity.newIntent(
            activity,
            "ordering_tab",
            location,
            pickupLocation,
            from
        )
        // The gift travels under the key "loyalty item" with a fixed source of ordering_tab;
        // isPreviousActivityFinished is not passed, so StorePickupNavigator's default applies.
        intent.putExtra("loyalty item", gift)
        StorePickupNavigator(pickupLocation.store!!.id, activity, intent).start()
    }
}
