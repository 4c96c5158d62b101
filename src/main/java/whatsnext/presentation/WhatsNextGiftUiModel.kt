/*
 * Gift card model that can be written to and rebuilt from an Android Parcel, with hand-written
 * value equality. writeToParcel and createFromParcel must keep the same field order, the
 * constructor order, because fields are read back by position. equals, hashCode and toString each
 * cover all thirteen properties, so a new property has to be added in all five places.
 */
package whatsnext.presentation

import android.os.Parcel
import android.os.Parcelable

class WhatsNextGiftUiModel(
    val storeId: String,
    val giftImage: String?,
    val giftName: String?,
    val storeImage: String?,
    val storeLocalizedName: String?,
    val storeEnName: String?,
    val giftPoints: Int,
    val userPoints: Int,
    val remainingPoints: Int,
    val progress: Int,
    val remainingPriceWithCurrency: String,
    val type: GiftLockState,
    val storeHasEnablePickService: Boolean
) : Parcelable {

    /**
     * Named CREATOR so the class gets the static CREATOR field that Android's Parcel uses to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<WhatsNextGiftUiModel> {

        /**
         * Reads fields by position in constructor order, matching writeToParcel. Nullable strings
         * come back as null when null was written.
         */
        override fun createFromParcel(parcel: Parcel) = WhatsNextGiftUiModel(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            GiftLockState.valueOf(parcel.readString()!!),
            parcel.readInt() != 0
        )

        /**
         * Android calls this to size arrays of parcelables, and every slot starts null.
         */
        override fun newArray(size: Int): Array<WhatsNextGiftUiModel?> = arrayOfNulls(size)

    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares every property in turn and returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WhatsNextGiftUiModel) {
            return false
        }
        if (storeId != other.storeId) {
            return false
        }
        if (giftImage != other.giftImage) {
            return false
        }
        if (giftName != other.giftName) {
            return false
        }
        if (storeImage != other.storeImage) {
            return false
        }
        if (storeLocalizedName != other.storeLocalizedName) {
            return false
        }
        if (storeEnName != other.storeEnName) {
            return false
        }
        if (giftPoints != other.giftPoints) {
            return false
        }
        if (userPoints != other.userPoints) {
            return false
        }
        if (remainingPoints != other.remainingPoints) {
            return false
        }
        if (progress != other.progress) {
            return false
        }
        if (remainingPriceWithCurrency != other.remainingPriceWithCurrency) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (storeHasEnablePickService != other.storeHasEnablePickService) {
            return false
        }
        return true
    }

    /**
     * Standard 31-multiplier fold over the same properties that equals checks. Null strings add 0
     * and the flag adds 1 or 0, so equal models hash equally.
     */
    override fun hashCode(): Int {
        var result = storeId.hashCode()
        result = 31 * result + (giftImage?.hashCode() ?: 0)
        result = 31 * result + (giftName?.hashCode() ?: 0)
        result = 31 * result + (storeImage?.hashCode() ?: 0)
        result = 31 * result + (storeLocalizedName?.hashCode() ?: 0)
        result = 31 * result + (storeEnName?.hashCode() ?: 0)
        result = 31 * result + giftPoints
        result = 31 * result + userPoints
        result = 31 * result + remainingPoints
        result = 31 * result + progress
        result = 31 * result + remainingPriceWithCurrency.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (if (storeHasEnablePickService) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "WhatsNextGiftUiModel(storeId=$storeId, giftImage=$giftImage, giftName=$giftName, " +
                "storeImage=$storeImage, storeLocalizedName=$storeLocalizedName, storeEnName=$storeEnName, " +
                "giftPoints=$giftPoints, userPoints=$userPoints, remainingPoints=$remainingPoints, " +
                "progress=$progress, remainingPriceWithCurrency=$remainingPriceWithCurrency, type=$type, " +
                "storeHasEnablePickService=$storeHasEnablePickService)"
    }

    /**
     * The enum is written by name and the flag as 1 or 0. createFromParcel turns the name back
     * with valueOf, which throws if no constant has that name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storeId)
        out.writeString(giftImage)
        out.writeString(giftName)
        out.writeString(storeImage)
        out.writeString(storeLocalizedName)
        out.writeString(storeEnName)
        out.writeInt(giftPoints)
        out.writeInt(userPoints)
        out.writeInt(remainingPoints)
        out.writeInt(progress)
        out.writeString(remainingPriceWithCurrency)
        out.writeString(type.name)
        out.writeInt(if (storeHasEnablePickService) 1 else 0)
    }

    /**
     * WhatsNextGiftMapper sets LOCKED_GIFT while the gift costs more points than the store holds.
     */
    enum class GiftLockState {
        LOCKED_GIFT, UNLOCKED_GIFT
    }

}
