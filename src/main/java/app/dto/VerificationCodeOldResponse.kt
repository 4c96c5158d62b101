/*
 * Gson-mapped reply holding only the verified flag, which is false unless the JSON sets it.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class VerificationCodeOldResponse(
    @SerializedName("verified") var isVerified: Boolean = false,
)
