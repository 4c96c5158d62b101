/*
 * Carries one text in both Arabic and English. Gson reads it from JSON, and it is passed between
 * Android components as a Parcelable. The private parcel constructor reads fields in the same
 * order writeToParcel writes them, so the two must change together. getText picks the language
 * from a right-to-left layout flag.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LocalizedText : Parcelable {

    var id: String? = null

    @SerializedName("arabic_text")
    var arText: String? = null

    @SerializedName("english_text")
    var enText: String? = null

    @SerializedName("created_since")
    var createdSince: Long = 0

    private constructor(`in`: Parcel) {
        id = `in`.readString()
        arText = `in`.readString()
        enText = `in`.readString()
        createdSince = `in`.readLong()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(arText)
        dest.writeString(enText)
        dest.writeLong(createdSince)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns arText when isRTL is true and enText otherwise; either may be null if the JSON
     * lacked that key.
     */
    fun getText(isRTL: Boolean): String? {
        return if (isRTL) {
            arText
        } else {
            enText
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalizedText> = object : Parcelable.Creator<LocalizedText> {
            override fun createFromParcel(source: Parcel): LocalizedText? {
                return LocalizedText(source)
            }

            override fun newArray(size: Int): Array<LocalizedText?> {
                return arrayOfNulls(size)
            }
        }
    }
}
