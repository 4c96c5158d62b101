/*
 * Holds one selectable option with English and Arabic names, an enabled flag stored as an Int, a
 * BigDecimal price, a sort order and a selection state, and passes it between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * sequence, because the parcel carries no field names.
 */
package app.modifiers

import android.os.Parcel
import android.os.Parcelable
import app.util2.CommonUtils
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class Modifier(
        var id: String?,
        @SerializedName("en_name")
        var enName: String?,
        @SerializedName("ar_name")
        var arName: String? = null,
        private var enabled: Int = 1,
        var price: BigDecimal?,
        var order: Int = 0,
        var isSelected: Boolean = false
):Parcelable {

    val name: String?
        get() = CommonUtils.selectLocalizedText(enName, arName)

    /**
     * Any positive value counts as enabled, while 0 or a negative value such as -1 reads as
     * disabled.
     */
    fun isEnabled(): Boolean = enabled > 0

    fun setEnabled(enabled: Int) {
        this.enabled = enabled
    }

    override fun toString(): String {
        return "Modifier(id=$id, enName=$enName, arName=$arName, enabled=$enabled, price=$price, order=$order, isSelected=$isSelected)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.enName)
        out.writeString(this.arName)
        out.writeInt(this.enabled)
        // Written as a Serializable so that a null price survives the round trip; the reader casts
        // it back to BigDecimal?.
        out.writeSerializable(this.price)
        out.writeInt(this.order)
        // Stored as 1 or 0, and the reader treats any nonzero Int as true.
        out.writeInt(if (this.isSelected) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Modifier> = object : Parcelable.Creator<Modifier> {
            override fun createFromParcel(parcel: Parcel): Modifier {
                return Modifier(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readSerializable() as BigDecimal?,
                        parcel.readInt(),
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Modifier?>? {
                return arrayOfNulls(size)
            }
        }
    }


}
