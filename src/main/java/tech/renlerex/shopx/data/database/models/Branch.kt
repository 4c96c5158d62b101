/*
 * Models a store branch that Room stores, Gson fills from API answers and Parcelable carries
 * between screens. Room builds rows through the no-argument constructor and fills only the fields
 * not marked @Ignore. The secondary constructor is for code that builds a branch by hand. The
 * private Parcel constructor and writeToParcel move the fields by position with matching read and
 * write calls, because a Parcel stores no field names. CREATOR is the object Android looks up to
 * rebuild a Branch from a Parcel.
 */
package tech.renlerex.shopx.data.database.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.util2.CommonUtils
import com.google.gson.annotations.SerializedName

/**
 * A branch of a store. The Branch table keeps id, name, arName, location, numbers and storeId;
 * the opening state, times and coordinates come with each API answer and are not stored.
 * closedState is "opened", "closed" or "closed_by_working_hours". The table's storeId refers to a
 * Store and its rows go with it (ON DELETE CASCADE in AppDatabase_Impl's schema).
 */
@Entity(tableName = "Branch")
class Branch() : Parcelable {

    /**
     * The empty-string default keeps the primary key non-null while the no-argument constructor
     * runs, before a real id is set.
     */
    @PrimaryKey
    var id: String = ""
    @SerializedName("en_name") var enName: String? = null
    @SerializedName("ar_name") var arName: String? = null
    var location: String? = null
    var numbers: List<String>? = null
    /**
     * Gson reads the JSON key "store" into this column, which links the branch to its store.
     */
    @SerializedName("store") var storeId: String? = null

    @Ignore var address: String? = null
    @Ignore @SerializedName("en_detailed_address") var enDetailedAddress: String? = null
    @Ignore @SerializedName("ar_detailed_address") var arDetailedAddress: String? = null
    @Ignore @SerializedName("lat") var locationLatitude: Double? = null
    @Ignore @SerializedName("lng") var locationLongitude: Double? = null
    @Ignore @SerializedName("distance") var locationDisplacementInMeters: Double? = null
    @Ignore @SerializedName("closed_state") var closedState: String? = null
    @Ignore @SerializedName("opening_time") var openingTime: String? = null
    @Ignore @SerializedName("pickup_opening_time") var pickupOpeningTime: String? = null
    @Ignore @SerializedName("closing_time") var closingTime: String? = null
    @Ignore @SerializedName("closing_datetime") var closingDateTime: String? = null
    @Ignore @SerializedName("pickup_prep_min") var storePickupPreparationTimeMinInMinutes: Int? = null
    @Ignore @SerializedName("pickup_prep_max") var storePickupPreparationTimeMaxInMinutes: Int? = null
    @Ignore @SerializedName("delivery_time_min") var deliveryTimeMinInMinutes: Int? = null
    @Ignore @SerializedName("delivery_time_max") var deliveryTimeMaxInMinutes: Int? = null
    /**
     * A BigDecimal keeps the fee exact; writeToParcel sends it as a string, not as a double.
     */
    @Ignore @SerializedName("delivery_fees") var branchDeliveryFees: java.math.BigDecimal? = null

    @Ignore
    constructor(
        id: String,
        enName: String?,
        arName: String?,
        location: String?,
        numbers: List<String>?,
        storeId: String?,
        address: String?,
        enDetailedAddress: String?,
        arDetailedAddress: String?,
        locationLatitude: Double?,
        locationLongitude: Double?,
        locationDisplacementInMeters: Double?,
        closedState: String?,
        openingTime: String?,
        pickupOpeningTime: String?,
        closingTime: String?,
        closingDateTime: String?,
        storePickupPreparationTimeMinInMinutes: Int?,
        storePickupPreparationTimeMaxInMinutes: Int?
    ) : this() {
        this.id = id
        this.enName = enName
        this.arName = arName
        this.location = location
        this.numbers = numbers
        this.storeId = storeId
        this.address = address
        this.enDetailedAddress = enDetailedAddress
        this.arDetailedAddress = arDetailedAddress
        this.locationLatitude = locationLatitude
        this.locationLongitude = locationLongitude
        this.locationDisplacementInMeters = locationDisplacementInMeters
        this.closedState = closedState
        this.openingTime = openingTime
        this.pickupOpeningTime = pickupOpeningTime
        this.closingTime = closingTime
        this.closingDateTime = closingDateTime
        this.storePickupPreparationTimeMinInMinutes = storePickupPreparationTimeMinInMinutes
        this.storePickupPreparationTimeMaxInMinutes = storePickupPreparationTimeMaxInMinutes
    }

    /** Only an "opened" branch takes orders. */
    val isBranchOpen: Boolean
        get() = closedState == "opened"

    /** The name in the app's language. */
    fun getName(): String? = CommonUtils.selectLocalizedText(enName, arName)

    /** The detailed address in the app's language, or the plain address when there is none. */
    fun getDetailedAddress(): String? =
        CommonUtils.selectLocalizedText(enDetailedAddress, arDetailedAddress) ?: address

    private constructor(parcel: Parcel) : this() {
        // A null id read from the Parcel falls back to the empty string, so the primary key stays
        // non-null.
        id = parcel.readString() ?: ""
        enName = parcel.readString()
        arName = parcel.readString()
        location = parcel.readString()
        // This is paired with writeStringList; a list written as null reads back as null.
        numbers = parcel.createStringArrayList()
        storeId = parcel.readString()
        address = parcel.readString()
        enDetailedAddress = parcel.readString()
        arDetailedAddress = parcel.readString()
        // readValue pairs with writeValue, which stores a type tag with each value, so a null
        // Double comes back as null; readDouble could not carry a null.
        locationLatitude = parcel.readValue(Double::class.java.classLoader) as Double?
        locationLongitude = parcel.readValue(Double::class.java.classLoader) as Double?
        locationDisplacementInMeters = parcel.readValue(Double::class.java.classLoader) as Double?
        closedState = parcel.readString()
        openingTime = parcel.readString()
        pickupOpeningTime = parcel.readString()
        closingTime = parcel.readString()
        closingDateTime = parcel.readString()
        // The nullable Int minutes use the same writeValue and readValue pairing as the
        // coordinates.
        storePickupPreparationTimeMinInMinutes = parcel.readValue(Int::class.java.classLoader) as Int?
        storePickupPreparationTimeMaxInMinutes = parcel.readValue(Int::class.java.classLoader) as Int?
        deliveryTimeMinInMinutes = parcel.readValue(Int::class.java.classLoader) as Int?
        deliveryTimeMaxInMinutes = parcel.readValue(Int::class.java.classLoader) as Int?
        branchDeliveryFees = parcel.readString()?.let { java.math.BigDecimal(it) }
    }

    /** Written in the order the Parcel constructor reads. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Keep this order identical to the Parcel constructor; a new field must be added at the
        // same position in both, or every later field is read shifted.
        parcel.writeString(id)
        parcel.writeString(enName)
        parcel.writeString(arName)
        parcel.writeString(location)
        parcel.writeStringList(numbers)
        parcel.writeString(storeId)
        parcel.writeString(address)
        parcel.writeString(enDetailedAddress)
        parcel.writeString(arDetailedAddress)
        // writeValue, not writeDouble, so a missing coordinate stays null on the other side.
        parcel.writeValue(locationLatitude)
        parcel.writeValue(locationLongitude)
        parcel.writeValue(locationDisplacementInMeters)
        parcel.writeString(closedState)
        parcel.writeString(openingTime)
        parcel.writeString(pickupOpeningTime)
        parcel.writeString(closingTime)
        parcel.writeString(closingDateTime)
        parcel.writeValue(storePickupPreparationTimeMinInMinutes)
        parcel.writeValue(storePickupPreparationTimeMaxInMinutes)
        parcel.writeValue(deliveryTimeMinInMinutes)
        parcel.writeValue(deliveryTimeMaxInMinutes)
        // toPlainString writes no exponent, and the reader parses the string back to the same
        // value; for example 1E+1 is written as "10". A null fee writes a null string, which the
        // reader's ?.let turns back into null.
        parcel.writeString(branchDeliveryFees?.toPlainString())
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Branch> {
            // Delegates to the private Parcel constructor, the only reader of this layout.
            override fun createFromParcel(parcel: Parcel): Branch = Branch(parcel)

            override fun newArray(size: Int): Array<Branch?> = arrayOfNulls(size)
        }
    }
}
