/*
 * Holds a saved payment card as Gson maps it from the JSON keys in each SerializedName, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the seven fields in the same order, because a Parcel stores values by position, not
 * by name.
 */
package tech.renlerex.shopx.data.models.payment_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class PaymentCard : Parcelable {

    var id: String? = null

    @SerializedName("last_4_digits")
    var lastFourDigits: String? = null

    @SerializedName("token")
    var cardToken: String? = null

    @SerializedName("brand")
    var cardBrand: String? = null

    @SerializedName("holder_name")
    var holderName: String? = null

    @SerializedName("state")
    var state: String? = null

    /**
     * The JSON key starts with a digit, which a plain Kotlin name cannot do, so the key is mapped
     * to this property here.
     */
    @SerializedName("3ds_url")
    var url3ds: String? = null

    /**
     * Reads fields back in writeToParcel's order; swapping two reads would quietly put, for
     * example, the brand into the token field.
     */
    protected constructor(`in`: Parcel) {
        this.id = `in`.readString()
        this.lastFourDigits = `in`.readString()
        this.cardToken = `in`.readString()
        this.cardBrand = `in`.readString()
        this.holderName = `in`.readString()
        this.state = `in`.readString()
        this.url3ds = `in`.readString()
    }

    constructor() {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.lastFourDigits)
        dest.writeString(this.cardToken)
        dest.writeString(this.cardBrand)
        dest.writeString(this.holderName)
        dest.writeString(this.state)
        dest.writeString(this.url3ds)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable framework
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCard> = object : Parcelable.Creator<PaymentCard> {
            override fun createFromParcel(`in`: Parcel): PaymentCard {
                return PaymentCard(`in`)
            }

            override fun newArray(size: Int): Array<PaymentCard?> {
                return arrayOfNulls(size)
            }
        }
    }

}
