/*
 * Models a delivery sub-district. It links to its country, city and district and passes id and
 * names to LocalizedEntity. When parcelled, the superclass part goes first. The three nested
 * entities and a one-byte enabled flag follow, and the private constructor reads them back in the
 * order writeToParcel writes them. CREATOR rebuilds instances from that layout.
 */
package tech.renlerex.shopx.data.models.delivery_models

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import app.util2.CommonUtils

class DeliverySubDistrict : LocalizedEntity {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliverySubDistrict> {
            override fun createFromParcel(`in`: Parcel): DeliverySubDistrict {
                return DeliverySubDistrict(`in`)
            }

            override fun newArray(size: Int): Array<DeliverySubDistrict?> {
                return arrayOfNulls(size)
            }
        }
    }

    var country: DeliveryOpenEntity? = null
    var city: DeliveryNamedEntity? = null
    var district: DeliveryLeafEntity? = null
    @SerializedName("enabled")
    var isDeliverySupportedForStore: Boolean? = null

    /**
     * This constructor leaves country, city, district and the enabled flag null.
     */
    constructor(id: String?, enName: String?, arName: String?) : super(id, enName, arName)

    constructor(id: String?, enName: String?, arName: String?, city: DeliveryNamedEntity?, district: DeliveryLeafEntity?) : super(id, enName, arName) {
        this.city = city
        this.district = district
    }

    /**
     * The plain enabled Boolean here is stored in the nullable isDeliverySupportedForStore, so a
     * sub-district built this way always has the flag set.
     */
    constructor(id: String?, enName: String?, arName: String?, enabled: Boolean, country: DeliveryOpenEntity?, city: DeliveryNamedEntity?, district: DeliveryLeafEntity?) : super(id, enName, arName) {
        this.country = country
        this.city = city
        this.district = district
        isDeliverySupportedForStore = enabled
    }

    private constructor(`in`: Parcel) : super(`in`) {
        country = `in`.readParcelable<Parcelable>(DeliveryOpenEntity::class.java.classLoader) as DeliveryOpenEntity?
        city = `in`.readParcelable(DeliveryNamedEntity::class.java.classLoader)
        district = `in`.readParcelable(DeliveryLeafEntity::class.java.classLoader)
        // Any byte other than 1 reads as false, so a flag that was null before writing comes back
        // as true, never as null.
        isDeliverySupportedForStore = `in`.readByte().toInt() == 1
    }

    // The district part is appended only when a localized district name is available
    fun getLocalizedDistrictAndSubName(): String? {
        // For example, the names "Zone 4" and a district named "North" give "Zone 4, North"; with
        // no district name only "Zone 4" is returned.
        val localizedName = CommonUtils.selectLocalizedText(enName, arName)
        val localizedDistrict = CommonUtils.selectLocalizedText(district?.enName, district?.arName)
                ?: return localizedName
        return localizedName + ", " + localizedDistrict
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The superclass writes first, because the Parcel constructor calls super(in) before
        // reading the fields of this class.
        super.writeToParcel(dest, flags)
        dest.writeParcelable(country, flags)
        dest.writeParcelable(city, flags)
        dest.writeParcelable(district, flags)
        // A missing value is written as supported
        dest.writeByte((if (isDeliverySupportedForStore ?: true) 1 else 0).toByte())
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
