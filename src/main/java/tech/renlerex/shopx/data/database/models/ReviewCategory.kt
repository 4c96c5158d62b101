/*
 * Describes a review category that Gson parses from JSON and that Android components pass to each
 * other as a Parcelable. Gson fills the properties through the annotated key names. writeToParcel
 * and the CREATOR's createFromParcel copy the same eight values in one fixed order. The companion
 * holds the tag, the table name and the default type value.
 */
package tech.renlerex.shopx.data.database.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Gson maps keys such as created_at and order onto these properties. Every property has a default,
 * so the class also gets a no-argument constructor.
 */
data class ReviewCategory(
    var id: String = "",
    @JsonName("created_at") @JvmField var createdAt: Long = 0,
    @JsonName("updated_at") var updatedAt: Long = 0,
    @JsonName("EnName") var enName: String? = null,
    @JsonName("ArName") var arName: String? = null,
    var image: String? = null,
    @JsonName("order") var categoryOrder: Int = 0,
    var type: String? = TYPE_LOYALTY
) : Parcelable {

    override fun toString(): String {
        return "ReviewTag{" +
                "id='" + id + '\''.toString() +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", enName=" + enName +
                ", arName=" + arName +
                ", image=" + image +
                ", type=" + type +
                '}'.toString()
    }

    override fun describeContents() = 0

    /**
     * createFromParcel reads these values back by position, so this order must match its arguments
     * exactly; reordering or adding a write here means changing the reads too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeLong(createdAt)
        writeLong(updatedAt)
        writeString(enName)
        writeString(arName)
        writeString(image)
        writeInt(categoryOrder)
        writeString(type)
    }

    companion object {

        const val TAG = "reviewTagCategory"
        const val TABLE_NAME = "reviewCategory"
        /**
         * Used as the default for type, so a category built without a type reads as loyalty.
         */
        const val TYPE_LOYALTY = "loyalty"

        @JvmField
        val CREATOR: Parcelable.Creator<ReviewCategory> = object : Parcelable.Creator<ReviewCategory> {
            // id was written from a non-null String, so the !! here holds for parcels produced by
            // writeToParcel.
            override fun createFromParcel(source: Parcel): ReviewCategory = ReviewCategory(
                source.readString()!!,
                source.readLong(),
                source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readString()
            )
            override fun newArray(size: Int): Array<ReviewCategory?> = arrayOfNulls(size)
        }
    }
}
