/*
 * Holds a store tag's id with Arabic and English names, parcels them as three strings, and checks
 * whether either name contains a search term regardless of case.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

class StoreTag(
    var id: @JvmSuppressWildcards String,

    @SerializedName("name_ar")
    var nameAr: @JvmSuppressWildcards String?,

    @SerializedName("name_en")
    var nameEn: @JvmSuppressWildcards String?

) : Parcelable {
    /**
     * Reads the id, then the Arabic name, then the English name, the same order writeToParcel
     * uses; a null id in the parcel makes the !! throw NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nameAr)
        parcel.writeString(nameEn)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lowercases both sides with the default locale and returns true at the first name that
     * contains the term, checking English before Arabic; a null term, or no name that matches,
     * gives false. Example: nameEn "Coffee Shops" and term "SHOP" become "coffee shops" and
     * "shop", so the result is true.
     */
    fun containsSearchName(searchName: @JvmSuppressWildcards String?): Boolean {
        if (searchName == null) return false
        if (nameEn != null)
            if (nameEn!!.lowercase(Locale.getDefault()).contains(
                    searchName.lowercase(Locale.getDefault())
                )
            ) return true
        if (nameAr != null)
            if (nameAr!!.lowercase(Locale.getDefault()).contains(
                    searchName.lowercase(Locale.getDefault())
                )
            ) return true
        return false
    }

    companion object {
        const val TABLE_NAME = "storetag"

        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreTag> {
            override fun createFromParcel(parcel: Parcel): StoreTag {
                return StoreTag(parcel)
            }

            override fun newArray(size: Int): Array<StoreTag?> {
                return arrayOfNulls(size)
            }
        }

    }
}
