/*
 * Base Parcelable for entities with an id and English and Arabic names, read from the JSON keys
 * EnName and ArName. writeToParcel writes id, English name and Arabic name, and the protected
 * parcel constructor reads them in the same order. Subclasses call super first and then append
 * their own fields, which keeps both sides aligned. localizedName chooses between the two names
 * through CommonUtils.selectLocalizedText.
 */
package tech.renlerex.shopx.data.models.delivery_models

import android.os.Parcel
import android.os.Parcelable
import app.util2.CommonUtils
import com.google.gson.annotations.SerializedName

open class LocalizedEntity : Parcelable {
    var id: String? = null

    @SerializedName("EnName")
    var enName: String? = null

    @SerializedName("ArName")
    var arName: String? = null

    constructor(id: String?, enName: String?, arName: String?) {
        this.id = id
        this.enName = enName
        this.arName = arName
    }

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Subclasses call this before writing their own fields, so these three strings always lead the
     * parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.enName)
        dest.writeString(this.arName)
    }

    protected constructor(`in`: Parcel) {
        this.id = `in`.readString()
        this.enName = `in`.readString()
        this.arName = `in`.readString()
    }

    val localizedName: String?
        get() {
            return CommonUtils.selectLocalizedText(
                    enName,
                    arName
            )
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalizedEntity?> = object : Parcelable.Creator<LocalizedEntity?> {
            // Builds only the base type; a subclass needs its own CREATOR to come back as itself.
            override fun createFromParcel(`in`: Parcel): LocalizedEntity {
                return LocalizedEntity(`in`)
            }

            override fun newArray(size: Int): Array<LocalizedEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
