/*
 * Holds one saved payment card as nullable fields and passes it between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel walk the fields in the same fixed order,
 * so any field added, removed or moved must change both together. Nullable timestamps travel as an
 * int presence flag followed by the long, and booleans travel as 0 or 1 ints. The nested Brand
 * enum maps a brand string to a constant regardless of case.
 */
package app.payment2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Gson reads requireCvv from the JSON key require_CVV through the field annotation; the other
 * properties use their own names as keys.
 */
data class PaymentCard(
    val brand: String?,
    val card_number: String?,
    val created_at: Long?,
    val customer_id: String?,
    val expiry_month: String?,
    val expiry_year: String?,
    val expiry_date: String?,
    val gateway_transaction_id: String?,
    val holder_name: String?,
    val id: String?,
    val koinz_transaction_id: String?,
    val last_4_digits: String?,
    val last_used_at: Long?,
    val payment_gateway: String?,
    val phone_number: String?,
    val token: String?,
    val updated_at: Long?,
    val expired: Boolean = false,
    @field:SerializedName("require_CVV") val requireCvv : Boolean
) : Parcelable {

    enum class Brand {
        /**
         * of returns null, not UNKNOWN_BRAND, for a string that matches no constant; only the text
         * unknown_brand, in any case, yields UNKNOWN_BRAND.
         */
        MASTERCARD, VISA, MADA, MEEZA, UNKNOWN_BRAND;

        companion object {
            /** The brand that [brand] names in any case (Locale.ROOT casing), or null for none. */
            fun of(brand: String): Brand? = values().firstOrNull { it.name == brand.uppercase(Locale.ROOT) }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(brand)
        out.writeString(card_number)
        // A null created_at writes just the int 0; a value of 5 writes 1 and then 5, so the reader
        // knows whether a long follows.
        out.writeInt(if (created_at == null) 0 else 1).also { if (created_at != null) out.writeLong(created_at) }
        out.writeString(customer_id)
        out.writeString(expiry_month)
        out.writeString(expiry_year)
        out.writeString(expiry_date)
        out.writeString(gateway_transaction_id)
        out.writeString(holder_name)
        out.writeString(id)
        out.writeString(koinz_transaction_id)
        out.writeString(last_4_digits)
        out.writeInt(if (last_used_at == null) 0 else 1).also { if (last_used_at != null) out.writeLong(last_used_at) }
        out.writeString(payment_gateway)
        out.writeString(phone_number)
        out.writeString(token)
        out.writeInt(if (updated_at == null) 0 else 1).also { if (updated_at != null) out.writeLong(updated_at) }
        // true is written as 1 and false as 0, and requireCvv uses the same encoding as the last
        // value in the parcel.
        out.writeInt(if (expired) 1 else 0)
        out.writeInt(if (requireCvv) 1 else 0)
    }

    /**
     * Zero marks that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentCard> {
        override fun createFromParcel(parcel: Parcel): PaymentCard {
            // Each readString or readInt consumes the next value, and Kotlin evaluates these named
            // arguments in the order written, so they must keep writeToParcel's order.
            return PaymentCard(
                brand = parcel.readString(),
                card_number = parcel.readString(),
                created_at = parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                customer_id = parcel.readString(),
                expiry_month = parcel.readString(),
                expiry_year = parcel.readString(),
                expiry_date = parcel.readString(),
                gateway_transaction_id = parcel.readString(),
                holder_name = parcel.readString(),
                id = parcel.readString(),
                koinz_transaction_id = parcel.readString(),
                last_4_digits = parcel.readString(),
                last_used_at = parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                payment_gateway = parcel.readString(),
                phone_number = parcel.readString(),
                token = parcel.readString(),
                updated_at = parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                expired = parcel.readInt() != 0,
                requireCvv = parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls that the Parcel framework fills when reading typed arrays of
         * cards.
         */
        override fun newArray(size: Int): Array<PaymentCard?> {
            return arrayOfNulls(size)
        }
    }
}
