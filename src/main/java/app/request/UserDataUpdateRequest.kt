/*
 * Gson body for updating the email, birth date, gender and screen status. gender has no
 * SerializedName, so its JSON key is the field name itself. The nested builder collects the values
 * through public vars before build.
 */
package app.request

import com.google.gson.annotations.SerializedName

class UserDataUpdateRequest(
        @SerializedName("new_email")
        val email: String?,
        @SerializedName("birth_date")
        val birthDate: Long?,
        val gender: Int?,
        @SerializedName("update_data_screen_status")
        val status: Int
) {

    companion object {
        const val SEEN_STATUS = 1
    }

    class UserDataUpdateRequestBuilder {
        var email: String? = null
        var birthDate: Long? = null
        var gender: Int? = null
        /**
         * Defaults to 0, not SEEN_STATUS; the other builder fields stay null unless they are
         * assigned.
         */
        var status: Int = 0


        fun build(): UserDataUpdateRequest {
            return UserDataUpdateRequest(email, birthDate, gender, status)
        }
    }
}
