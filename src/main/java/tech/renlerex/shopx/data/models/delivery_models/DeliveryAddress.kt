/*
 * Describes a delivery address: a LocalizedEntity with an id and English and Arabic names, plus
 * address type, street parts, sub-district, company name, optional coordinates and an enabled
 * flag. Gson maps JSON keys through the SerializedName annotations. The Parcel constructor reads
 * the superclass fields first and then its own, in exactly the order writeToParcel writes them.
 * toString builds a one-line display address.
 */
package tech.renlerex.shopx.data.models.delivery_models

import android.os.Parcel
import android.os.Parcelable
import app.util2.CommonUtils
import com.google.gson.annotations.SerializedName

class DeliveryAddress : LocalizedEntity {
    var type: String? = null
    var street: String? = null
    var building: String? = null
    var floor: String? = null
    var apartment: String? = null
    @SerializedName("more_info")
    var moreInfo: String? = null
    @SerializedName("sub_district")
    var deliverySubDistrict: DeliverySubDistrict? = null
    @SerializedName("company_name")
    var companyName: String? = null
    var lat: Double? = null
    var lng: Double? = null
    /**
     * Read from JSON key "enabled"; false when absent.
     */
    @SerializedName("enabled")
    var isEnabled = false

    constructor(
        id: String?,
        enName: String?,
        arName: String?,
        type: String?,
        street: String?,
        building: String?,
        floor: String?,
        apartment: String?,
        moreInfo: String?,
        deliverySubDistrict: DeliverySubDistrict?
    ) : super(id, enName, arName) {
        this.type = type
        this.street = street
        this.building = building
        this.floor = floor
        this.apartment = apartment
        this.moreInfo = moreInfo
        this.deliverySubDistrict = deliverySubDistrict
    }

    constructor(id: String?, enName: String?, arName: String?) : super(id, enName, arName)
    /**
     * This constructor has no explicit delegation, so it calls LocalizedEntity's no-arg
     * constructor and leaves id and names null.
     */
    constructor(deliverySubDistrict: DeliverySubDistrict?) {
        this.deliverySubDistrict = deliverySubDistrict
    }
    /**
     * super reads id, English and Arabic names before this class reads its own fields.
     */
    constructor(`in`: Parcel) : super(`in`) {
        type = `in`.readString()
        street = `in`.readString()
        building = `in`.readString()
        floor = `in`.readString()
        apartment = `in`.readString()
        moreInfo = `in`.readString()
        // writeParcelable stores the class name with the data, so a null sub-district is restored
        // as null.
        deliverySubDistrict = `in`.readParcelable(DeliverySubDistrict::class.java.classLoader)
        companyName = `in`.readString()
        // A byte of 1 means a double follows; otherwise the coordinate stays null and nothing more
        // is read for it.
        if (`in`.readByte() == 1.toByte()) lat =
            `in`.readDouble()
        if (`in`.readByte() == 1.toByte()) lng =
            `in`.readDouble()
        isEnabled = `in`.readByte() == 1.toByte()
    }

    constructor(){}


    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Each empty part is skipped. Apartment "5", floor "2", building "12", street "Main",
        // district "North" and city "Central" give "5, 2, 12 Main North, Central".
        val address =
            ((if (CommonUtils.isNullOrEmpty(apartment)) "" else "$apartment, ")
                    + (if (CommonUtils.isNullOrEmpty(floor)) "" else "$floor, ")
                    + (if (CommonUtils.isNullOrEmpty(building)) "" else "$building ")
                    + (if (CommonUtils.isNullOrEmpty(street)) "" else "$street "))
        val subDistrict =
            if (deliverySubDistrict == null) "" else deliverySubDistrict!!.district?.localizedName
        val city =
            if (deliverySubDistrict == null) "" else deliverySubDistrict!!.city?.localizedName
        return (address
                + (if (CommonUtils.isNullOrEmpty(subDistrict)) "" else "$subDistrict, ")
                + if (CommonUtils.isNullOrEmpty(city)) "" else city)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(type)
        dest.writeString(street)
        dest.writeString(building)
        dest.writeString(floor)
        dest.writeString(apartment)
        dest.writeString(moreInfo)
        // Must stay after the six strings and before companyName to match the Parcel constructor.
        dest.writeParcelable(deliverySubDistrict, flags)
        dest.writeString(companyName)
        // A leading byte marks whether the coordinate follows
        if (lat == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeDouble(lat!!)
        }
        if (lng == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeDouble(lng!!)
        }
        // Stored as a 1 or 0 byte; the reader treats only 1 as true.
        dest.writeByte(if (isEnabled) 1.toByte() else 0.toByte())
    }

    fun isHomeAddress(): Boolean {
        // A null type matches neither constant, so both checks return false.
        return HOME_ADDRESS_TYPE == type
    }

    fun isCompanyAddress(): Boolean {
        return COMPANY_ADDRESS_TYPE == type
    }

    companion object {
        const val HOME_ADDRESS_TYPE = "home"
        const val COMPANY_ADDRESS_TYPE = "company"
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryAddress?> = object : Parcelable.Creator<DeliveryAddress?> {
            override fun createFromParcel(`in`: Parcel): DeliveryAddress {
                return DeliveryAddress(`in`)
            }

            override fun newArray(size: Int): Array<DeliveryAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
