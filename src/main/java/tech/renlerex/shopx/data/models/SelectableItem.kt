package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import app.util2.CommonUtils
import java.util.Locale

class SelectableItem(
        var id: String?,
        var nameAr: String?,
        var nameEn: String?,
        var inactiveImage: String?,
        var activeImage: String?
) : Parcelable {

    /**
     * isSelected is not written to the parcel, so a recreated item is always unselected.
     */
    var isSelected = false

    constructor(id: String?, nameAr: String?, nameEn: String?) : this(id, nameAr, nameEn, null, null)

    /*
     * Parcelable implementation
     * */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        parcel.writeString(nameAr)
        parcel.writeString(nameEn)
        parcel.writeString(inactiveImage)
        parcel.writeString(activeImage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectableItem> = object : Parcelable.Creator<SelectableItem> {
            override fun createFromParcel(parcel: Parcel): SelectableItem {
                return SelectableItem(parcel)
            }

            override fun newArray(size: Int): Array<SelectableItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /*
     * Business Methods
     * */
    fun containsSearchName(searchName: String?): Boolean {
        // A null query matches nothing, but an empty query matches any item with a non-null name.
        if (searchName == null)
            return false
        // Both names are checked, so a query in either language matches regardless of the current
        // locale.
        if (nameEn != null && nameEn!!.toLowerCase(Locale.ROOT).contains(searchName.toLowerCase(Locale.ROOT)))
            return true
        return nameAr != null && nameAr!!.toLowerCase(Locale.ROOT).contains(searchName.toLowerCase(Locale.ROOT))
    }

    /**
     * This can be null even when the other language's name is present.
     */
    val localizedName: String?
        get() = if (CommonUtils.isArabic()) nameAr else nameEn
}
