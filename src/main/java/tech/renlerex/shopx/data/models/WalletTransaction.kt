/*
 * Models one wallet transaction that Gson reads from JSON and that moves between Android
 * components as a Parcelable. The nested Type and Note classes are Parcelable too and are written
 * inline inside the transaction's parcel. writeToParcel and the Parcel constructor share one field
 * order. Each nullable object or Long is preceded by an Int flag, 1 for present and 0 for null,
 * which tells the reader whether a value follows.
 */
package tech.renlerex.shopx.data.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class WalletTransaction(
    var id: String?, var amount: BigDecimal?, var merchant: Merchant?,
    var currency: String?, var type: Type?, @SerializedName(value = "notes")
    var note: Note?, @SerializedName(value = "expiration_date")
    var expireAt: Long?, @SerializedName(value = "created_at")
    var createdAt: Long?, @SerializedName(value = "merchant_reference")
    var merchantReference: String?
) :
    Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel wrote them; for example, a null merchant
     * leaves only a 0 flag, so the next read is the currency string. The lint suppression covers
     * readSerializable being called without a class loader.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        if (parcel.readInt() == 0) null else Merchant.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Type.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Note.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // BigDecimal is Serializable, so amount travels through Java serialization, which can also
        // carry a null value.
        parcel.writeSerializable(amount)
        if (merchant != null) {
            parcel.writeInt(1)
            merchant!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(currency)
        if (type != null) {
            parcel.writeInt(1)
            type!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (note != null) {
            parcel.writeInt(1)
            note!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // Longs need the flag because writeLong takes a primitive and cannot encode null.
        if (expireAt != null) {
            parcel.writeInt(1)
            parcel.writeLong(expireAt!!)
        } else {
            parcel.writeInt(0)
        }

        if (createdAt != null) {
            parcel.writeInt(1)
            parcel.writeLong(createdAt!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(merchantReference)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Type and Note read and write their fields with no flags of their own; the outer presence
     * flag handles a null nested object.
     */
    data class Type(
        var id: Int, @SerializedName(
            value = "en_name"
        )
        var enName: String?, @SerializedName(value = "ar_name")
        var arName: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(enName)
            parcel.writeString(arName)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A companion object named CREATOR provides the static CREATOR field that Parcelable
         * requires for this nested class.
         */
        companion object CREATOR : Parcelable.Creator<Type> {
            override fun createFromParcel(parcel: Parcel): Type {
                return Type(parcel)
            }

            override fun newArray(size: Int): Array<Type?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Note(
        @SerializedName(value = "en_notes")
        var enNote: String?, @SerializedName(value = "ar_notes")
        var arNote: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(enNote)
            parcel.writeString(arNote)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Note> {
            override fun createFromParcel(parcel: Parcel): Note {
                return Note(parcel)
            }

            override fun newArray(size: Int): Array<Note?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an all-null array
     * for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<WalletTransaction> {
        override fun createFromParcel(parcel: Parcel): WalletTransaction {
            return WalletTransaction(parcel)
        }

        override fun newArray(size: Int): Array<WalletTransaction?> {
            return arrayOfNulls(size)
        }
    }
}
