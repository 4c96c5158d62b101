/*
 * A queueable popup for one app announcement that, when shown, opens AppAnnouncementPopupActivity
 * over the activity on top of the application's activity stack. Its id is the class's simple name
 * joined to the announcement id, so the same announcement is not queued twice. Parceling writes
 * the base id and priority and then the announcement. The private parcel constructor reads these
 * back in the same order, so both sides must change together.
 */
package app.popup

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import java.util.Stack
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.data.models.RoutingItem
import tech.renlerex.shopx.ui.activities.AppAnnouncementPopupActivity

class AnnouncementPopup : Popup {

    private var announcement: RoutingItem?

    constructor(priority: Int, appAnnouncement: RoutingItem) : super(TAG + "_" + appAnnouncement.id, priority) {
        this.announcement = appAnnouncement
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(announcement, flags)
    }

    private constructor(parcel: Parcel) : super(parcel) {
        announcement = parcel.readParcelable(RoutingItem::class.java.classLoader)
    }

    override fun show() {
        val app: KoinzApplication = KoinzApplication.appContext as KoinzApplication
        val activityStack: Stack<Activity>? = app.activityStack
        // The front activity is the last element of the stack; an empty or missing stack means
        // nothing is launched.
        if (activityStack != null && activityStack.size > 0 && null != activityStack[activityStack.size - 1]) {
            val activity: Activity? = activityStack[activityStack.size - 1]
            val intent = Intent(activity, AppAnnouncementPopupActivity::class.java)
            // The receiving activity has to read the announcement back under this same extra key.
            intent.putExtra("app_announcement", announcement)
            activity!!.startActivity(intent)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnnouncementPopup> = object : Parcelable.Creator<AnnouncementPopup> {
            override fun createFromParcel(source: Parcel): AnnouncementPopup {
                return AnnouncementPopup(source)
            }

            override fun newArray(size: Int): Array<AnnouncementPopup?> {
                return arrayOfNulls(size)
            }
        }

        private val TAG: String? = AnnouncementPopup::class.simpleName
    }

}
