/*
 * Describes a review tag that Gson parses from JSON and that Android components pass to each other
 * as a Parcelable. The review_tags_category key links each tag to a category id. writeToParcel and
 * the CREATOR's createFromParcel copy the same eight values in one fixed order.
 */
package tech.renlerex.shopx.data.database.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every property has a default, so a no-argument constructor exists too. id defaults to an empty
 * string, the numbers to 0 and the other strings to null.
 */
data class ReviewTag(
    var id: String = "",
    @JsonName("created_at") var createdAt: Long = 0,
    @JsonName("updated_at") var updatedAt: Long = 0,
    @JsonName("EnName") var enName: String? = null,
    @JsonName("ArName") var arName: String? = null,
    var code: String? = null,
    var rate: Int = 0,
    @JsonName("review_tags_category") var reviewCategoryId: String? = null
): Parcelable {

    override fun toString(): String {
        return "ReviewTag{" +
                "id='" + id + '\''.toString() +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", enName=" + enName +
                ", arName=" + arName +
                ", code='" + code + '\''.toString() +
                ", rate=" + rate +
                ", reviewCategoryId=" + reviewCategoryId +
                '}'.toString()
    }

    override fun describeContents() = 0

    /**
     * The read order in createFromParcel must match this: id, createdAt, updatedAt, enName,
     * arName, code, rate, reviewCategoryId.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeLong(createdAt)
        writeLong(updatedAt)
        writeString(enName)
        writeString(arName)
        writeString(code)
        writeInt(rate)
        writeString(reviewCategoryId)
    }

    companion object {
        const val TAG = "ReviewTag"
        const val TABLE_NAME = "reviewTag"

        @JvmField
        val CREATOR: Parcelable.Creator<ReviewTag> = object : Parcelable.Creator<ReviewTag> {
            // The !! on id holds because writeToParcel writes id from a non-null String.
            override fun createFromParcel(source: Parcel): ReviewTag = ReviewTag(
                source.readString()!!,
                source.readLong(),
                source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readString()
            )
            override fun newArray(size: Int): Array<ReviewTag?> = arrayOfNulls(size)
        }
    }
}
