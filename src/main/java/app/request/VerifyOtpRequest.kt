/*
 * Request body sending a country code, phone number and received verification code; any field may
 * be null.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class VerifyOtpRequest (
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("verification_code") val verificationCode: String?
)
