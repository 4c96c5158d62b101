/*
 * A queueable popup for a leaderboard operation, with an optional store, that opens the screen
 * from PopupLeaderboard.createIntent over the activity on top of the application's activity stack.
 * Its id is the class's simple name joined to the operation id, and Popup uses that id to reject
 * duplicates. Parceling appends the operation and then the store after the base id and priority.
 * The private parcel constructor must read these four values in exactly that order.
 */
package app.popup

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import java.util.Stack
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.data.database.models.LeaderboardPopupOperation
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.ui.activities.PopupLeaderboard

class LeaderboardPopup : Popup {

    private var operation: LeaderboardPopupOperation?
    private var store: Store? = null

    constructor(priority: Int, operation: LeaderboardPopupOperation, store: Store?) : super(TAG + "_" + operation.id, priority) {
        this.operation = operation
        this.store = store
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(operation, flags)
        // writeValue is used because the store may be null and its type is handled generically, so
        // readValue plus a cast is needed on the way back.
        dest.writeValue(store)
    }

    private constructor(parcel: Parcel) : super(parcel) {
        operation = parcel.readParcelable(LeaderboardPopupOperation::class.java.classLoader)
        store = parcel.readValue(Store::class.java.classLoader) as Store?
    }

    override fun show() {
        val app: KoinzApplication = KoinzApplication.appContext as KoinzApplication
        val activityStack: Stack<Activity>? = app.activityStack
        // The last stack element is the front activity; with no stack or an empty one, the popup
        // is not shown.
        if (activityStack != null && activityStack.size > 0 && null != activityStack[activityStack.size - 1]) {
            val activity: Activity? = activityStack[activityStack.size - 1]
            activity!!.startActivity(
                PopupLeaderboard.createIntent(activity, operation, store)
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaderboardPopup> = object : Parcelable.Creator<LeaderboardPopup> {
            override fun createFromParcel(source: Parcel): LeaderboardPopup {
                return LeaderboardPopup(source)
            }

            override fun newArray(size: Int): Array<LeaderboardPopup?> {
                return arrayOfNulls(size)
            }
        }
        private val TAG: String? = LeaderboardPopup::class.simpleName
    }

}
