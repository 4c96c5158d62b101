/*
 * Holds a customer's signup and profile data as one mutable object that Gson maps to JSON keys
 * through SerializedName and that Android components can pass to each other as a Parcelable.
 * writeToParcel and the CREATOR's createFromParcel must visit the fields in the same order. Each
 * nullable number goes out as a presence flag (0 absent, 1 present) followed by its value, strings
 * go out directly, and updateOptionalDataStatus goes out last as a plain int. The type getters
 * compare the type string with the companion's account-type constants.
 */
package app.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor argument defaults to null (updateOptionalDataStatus to 0), so callers and Gson
 * can fill only the fields they have. The parameter order is also the order in which
 * createFromParcel passes values.
 */
class CustomerSignupRequest( var code:Int?=null,
                             var name:String?=null,
                             var email:String?=null,
                             var password:String?=null,
                             @SerializedName("birth_date")
                             private val birthDate:Long?=null,
                             private val gender:Int?=null,
                             @SerializedName("government_code")
                             var governmentCode:String?=null,
                             @SerializedName("district_code")
                             var districtCode:String?=null,
                             @SerializedName("token")
                             var token:String?=null,
                             var type:String?=null,
                             var image:String?=null,
                             @SerializedName("phone_number")
                             var phoneNumber:String?=null,
                             @SerializedName("country_code")
                             var countryCode:String?=null,
                             var fbPhoneNumber:String?=null,
                             var fbCountryCode:String?=null,
                             var countryNameCode:String?=null,
                             @SerializedName("twitter_id")
                             private val twitterId:String?=null,
                             @SerializedName("update_data_screen_status")
                             var updateOptionalDataStatus: Int = 0):Parcelable{


    override fun toString(): String {
        // Each '\''.toString() turns the quote character into a one-character string so it joins
        // the concatenation, wrapping string values in single quotes.
        return "CustomerSignupRequest{" +
                "code=" + code +
                ", name='" + name + '\''.toString() +
                ", email='" + email + '\''.toString() +
                ", password='" + password + '\''.toString() +
                ", birth_date=" + birthDate +
                ", gender=" + gender +
                ", governmentCode='" + governmentCode + '\''.toString() +
                ", districtCode='" + districtCode + '\''.toString() +
                ", token='" + token + '\''.toString() +
                ", type='" + type + '\''.toString() +
                ", image='" + image + '\''.toString() +
                ", phoneNumber='" + phoneNumber + '\''.toString() +
                ", countryCode='" + countryCode + '\''.toString() +
                ", fbPhoneNumber='" + fbPhoneNumber + '\''.toString() +
                ", fbCountryCode='" + fbCountryCode + '\''.toString() +
                ", countryNameCode='" + countryNameCode + '\''.toString() +
                ", twitterId='" + twitterId + '\''.toString() +
                '}'.toString()
    }

    companion object {
        /**
         * These strings are compared with type. GOOGLE_ACCOUNT_LOGINFORM and ACCOUNT_TYPE_GOOGLE
         * share the value "google", so either one compares equal.
         */
        const val GOOGLE_ACCOUNT_LOGINFORM = "google"
        const val REGULAR_ACCOUNT_LOGINFORM = "re"
        const val ACCOUNT_TYPE_NO_ACCOUNT = "no_account"
        const val ACCOUNT_TYPE_TEMP_ACCOUNT="temp_account"
        const val ACCOUNT_TYPE_FLOATING_CUSTOMER="floating_customer"
        const val ACCOUNT_TYPE_TEMP_CUSTOMER="temp_customer"
        const val ACCOUNT_TYPE_APP_CUSTOMER="app_customer"
        const val ACCOUNT_TYPE_GOOGLE="google"
        const val ACCOUNT_TYPE_REGULAR="regular"

        @JvmField
        val CREATOR: Parcelable.Creator<CustomerSignupRequest> = object : Parcelable.Creator<CustomerSignupRequest> {
            override fun createFromParcel(parcel: Parcel): CustomerSignupRequest {
                // Arguments are evaluated left to right, so each nullable number reads its
                // presence flag first and its value second. For code written as 1 then 42, the
                // first readInt gives 1 and the second gives 42. A flag of 0 yields null and reads
                // nothing more, which matches writeToParcel.
                return  CustomerSignupRequest(
                    if (parcel.readInt()==0) null else parcel.readInt() ,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt()==0) null else parcel.readLong() ,
                    if (parcel.readInt()==0) null else parcel.readInt() ,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt())
            }

            override fun newArray(size: Int): Array<CustomerSignupRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // True only when type equals "no_account"; a null type gives false.
    val isFloatingAccount: Boolean
        get() = type == ACCOUNT_TYPE_NO_ACCOUNT
    val isTempAccount:Boolean
        get()= type == ACCOUNT_TYPE_TEMP_ACCOUNT

    override fun writeToParcel(out: Parcel, flags: Int) {

        // A presence flag comes before code so the reader can tell null from a real number.
        // birthDate and gender follow the same pattern.
        if (code == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            // code is a mutable var, so it cannot be smart-cast after the null check and is read
            // with !!.
            out.writeInt(code!!)
        }

        // Strings need no flag because Parcel's writeString and readString carry null themselves.
        out.writeString(name)

        out.writeString(email)

        out.writeString(password)

        if (birthDate == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(birthDate!!)
        }

        if (gender == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(gender!!)
        }
        // The remaining fields go out in constructor order. Adding or reordering a field needs the
        // same change in createFromParcel.
        out.writeString(governmentCode)
        out.writeString(districtCode)
        out.writeString(token)
        out.writeString(type)
        out.writeString(image)
        out.writeString(phoneNumber)
        out.writeString(countryCode)
        out.writeString(fbPhoneNumber)
        out.writeString(fbCountryCode)
        out.writeString(countryNameCode)
        out.writeString(twitterId)
        // This value is non-null, so it is written without a flag; it is the last value
        // createFromParcel reads.
        out.writeInt(updateOptionalDataStatus)
    }

}
