/*
 * A queueable popup carrying one points operation that, when shown, opens the screen built by
 * PopupNewPoints.createIntent over the activity on top of the application's activity stack. Its id
 * is the class's simple name joined to the operation id, so two popups for the same operation
 * count as duplicates in Popup.hasSameId. Parceling writes the base id and priority first and the
 * operation after them, and the private parcel constructor reads them back in that same order. Any
 * change to one side must be mirrored on the other.
 */
package app.popup

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import java.util.Stack
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.data.database.models.AddPointsOperation
import tech.renlerex.shopx.ui.activities.PopupNewPoints

class AddPointsPopup : Popup {

    private var operation: AddPointsOperation?

    constructor(priority: Int, operation: AddPointsOperation) : super(TAG + "_" + operation.id, priority) {
        this.operation = operation
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(operation, flags)
    }

    private constructor(parcel: Parcel) : super(parcel) {
        operation = parcel.readParcelable(AddPointsOperation::class.java.classLoader)
    }

    // shown on top of the activity that is currently in front
    override fun show() {
        val app: KoinzApplication = KoinzApplication.appContext as KoinzApplication
        val activityStack: Stack<Activity>? = app.activityStack
        // The last stack element is taken as the front activity; when the stack is missing or
        // empty nothing is started.
        if (activityStack != null && activityStack.size > 0 && null != activityStack[activityStack.size - 1]) {
            val activity: Activity? = activityStack[activityStack.size - 1]
            if (activity != null) {
                activity.startActivity(
                    PopupNewPoints.createIntent(activity, operation)
                )
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddPointsPopup> = object : Parcelable.Creator<AddPointsPopup> {
            override fun createFromParcel(source: Parcel): AddPointsPopup {
                return AddPointsPopup(source)
            }

            override fun newArray(size: Int): Array<AddPointsPopup?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * For example, an operation with id 7 gives this popup the id "AddPointsPopup_7".
         */
        private val TAG: String? = AddPointsPopup::class.simpleName
    }

}
