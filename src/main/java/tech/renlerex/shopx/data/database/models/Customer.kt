/*
 * Room stores each customer as a row in the "customer" table, and Gson maps it to JSON using the
 * snake_case names given in @SerializedName. The class is also Parcelable, so a customer can be
 * passed between Android components. writeToParcel and CREATOR must handle the fields in exactly
 * the same order. The nullable birthDate, gender and signupTime fields are each preceded by a 0/1
 * presence flag, while strings are written directly. The no-arg constructor gives an empty id,
 * null optional fields and zero counters.
 */
package tech.renlerex.shopx.data.database.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = Customer.TABLE_NAME)
open class Customer(

    @PrimaryKey(autoGenerate = false)
    var id: String,
    var name: String?,
    var email: String?,
    var image: String?,
    @ColumnInfo(name = "birth_date")
    @SerializedName("birth_date")
    var birthDate: Long? = null,
    @ColumnInfo(name = "phone_number")
    @SerializedName("phone_number")
    var phoneNumber: String?,

    var shopxId: String?,
    @ColumnInfo(name = "government_code")
    @SerializedName("government_code")
    var governmentCode: String?,
    @ColumnInfo(name = "district_code")
    @SerializedName("district_code")
    var districtCode: String?,
    @ColumnInfo(name = "district_ar_name")
    @SerializedName("district_ar_name")
    var districtArName: String?,
    @ColumnInfo(name = "district_en_name")
    @SerializedName("district_en_name")
    var districtEnName: String?,
    var gender: Int? = null,
    @ColumnInfo(name = "country_code")
    @SerializedName("country_code")
    var countryCode: String?,
    var password: String?,

    var countryNameCode: String? = null,

    @ColumnInfo(name = "is_blocked")
    @SerializedName("is_blocked")
    var isBlocked: Int = 0,

    @ColumnInfo(name = "update_data_screen_status")
    @SerializedName("update_data_screen_status")
    var updateOptionalDataStatus: String? = null,

    @Expose
    var timeStamp: Long = 0,

    @ColumnInfo(name = "sign_up_time")
    @SerializedName("sign_up_time")
    var signupTime: Long?

) : Parcelable {

    /**
     * Passes 19 positional values, matching the primary constructor: id "", isBlocked 0 and
     * timeStamp 0, with every other field null.
     */
    constructor() : this("", null, null, null, null, null, null, null, null, null, null, null, null, null,null, 0, null, 0, null)

    /**
     * Derived value only, not a constructor parameter.
     */
    val firstName: String?
        get() {
            // Splits on a single space and keeps the first piece, so "Ana Lee" gives "Ana". A name
            // with a leading space gives "", an empty name gives "", and a null name gives null.
            return name?.split(" ")?.get(0)
        }

    override fun toString(): String {
        return "Customer(id='$id', name=$name, email=$email, image=$image, birthDate=$birthDate, phoneNumber=$phoneNumber, shopxId=$shopxId, governmentCode=$governmentCode, districtCode=$districtCode, districtArName=$districtArName, districtEnName=$districtEnName, gender=$gender, countryCode=$countryCode, password=$password, countryNameCode=$countryNameCode, isBlocked=$isBlocked, updateOptionalDataStatus=$updateOptionalDataStatus, timeStamp=$timeStamp, signupTime=$signupTime, firstName='$firstName')"
    }

    companion object {
        const val TABLE_NAME = "customer"
        private val TAG: String = Customer::class.java.simpleName

        @JvmField
        val CREATOR = object : Parcelable.Creator<Customer> {
            override fun createFromParcel(parcel: Parcel): Customer {
                // Reads values in the order writeToParcel wrote them. For birthDate, gender and
                // signupTime, a flag of 0 means null and nothing more is read; otherwise the value
                // follows. The id uses !!, so a null string there throws.
                return Customer(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<Customer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {

        return 0
    }

    /**
     * The write order here is the contract for createFromParcel, so reordering or adding a field
     * must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(name)
            writeString(email)
            writeString(image)
            // A null birthDate writes only 0. A value such as 946684800000 writes 1 and then that
            // long.
            if (birthDate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(birthDate!!)
            }
            writeString(phoneNumber)
            writeString(shopxId)
            writeString(governmentCode)
            writeString(districtCode)
            writeString(districtArName)
            writeString(districtEnName)
            // The same flag scheme applies to gender: for example, 2 is written as 1 then 2, while
            // null is written as 0 alone.
            if (gender == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(gender!!)
            }
            writeString(countryCode)
            writeString(password)
            writeString(countryNameCode)
            // isBlocked and timeStamp are non-null, so they are written with no flag.
            writeInt(isBlocked)
            writeString(updateOptionalDataStatus)
            writeLong(timeStamp)
            // signupTime is the last field; its flag is the final int createFromParcel reads
            // before the long.
            if (signupTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(signupTime!!)
            }
        }
    }
}
