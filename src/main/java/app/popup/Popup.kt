/*
 * Base for parcelable popups ranked by an integer priority and deduplicated by an id. Subclasses
 * call super.writeToParcel first, then add their own fields.
 */
package app.popup

import android.os.Parcel
import android.os.Parcelable

abstract class Popup(private var id: String?, private val priority: Int) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(priority)
    }

    override fun describeContents(): Int {
        return 0
    }

    protected constructor(parcel: Parcel) : this(parcel.readString(), parcel.readInt())

    // a higher priority goes ahead of the given popup
    fun outranks(popup: Popup?): Boolean {
        return popup == null || priority > popup.priority
    }

    fun hasSameId(popup: Popup?): Boolean {
        // A null id never matches, so popups without an id are never treated as duplicates.
        return id != null && popup != null && popup.id != null && id == popup.id
    }

    abstract fun show()

}
