/*
 * Gson-mapped verification reply carrying a nullable token and a nullable signup token.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class VerificationCodeResponse(
    @SerializedName("token") var token: String?,
    @SerializedName("signup_token") var signupToken: String?,
)
