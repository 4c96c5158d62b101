/*
 * Gson fills code and message by name, and fills customerType from the customer_type JSON key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class OtpResponse(val code:String, val message:String, @SerializedName("customer_type")val customerType:String)
