/*
 * Gson-mapped phone contact split into a country code and a phone number.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class JalrotiaContact(
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("phone_number")
    val phoneNumber: String
)
