/*
 * Carries the result of a customer login (token, expiry, login source and phone number), with
 * phone_number mapped from JSON by Gson.
 */
package app.dto

import com.google.gson.annotations.SerializedName

class CustomerLoginResponse(
    var token: String? = null,
    private var expireDate: String? = null,
    var loginFrom: String? = null,
    @SerializedName("phone_number")
    var phoneNumber: String? = null
) {
    /**
     * Prints every field, including the private expireDate.
     */
    override fun toString(): String {
        return "CustomerLoginResponse{" +
                "token='" + token + '\'' +
                ", expireDate='" + expireDate + '\'' +
                ", loginFrom='" + loginFrom + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                '}'
    }
}
