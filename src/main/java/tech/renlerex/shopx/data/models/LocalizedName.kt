/*
 * Carries an English and an Arabic name as a Parcelable, and hands back one of them as chosen by
 * CommonUtils.selectLocalizedText.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import app.util2.CommonUtils

class LocalizedName(private val enName: @JvmSuppressWildcards String?, private val arName: @JvmSuppressWildcards String?) : Parcelable {
    /**
     * Reads the English string and then the Arabic one, the same order writeToParcel writes them,
     * so swapping either side would swap the two names.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(enName)
        parcel.writeString(arName)
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Falls back to an empty string when the selected text is null, so callers never get null.
     */
    fun getLocalizedString():String{
        return  CommonUtils.selectLocalizedText(enName,arName) ?: ""
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalizedName> {
            override fun createFromParcel(parcel: Parcel): LocalizedName {
                return LocalizedName(parcel)
            }

            override fun newArray(size: Int): Array<LocalizedName?> {
                return arrayOfNulls(size)
            }
        }
    }

}
