/*
 * Holds the "governments" array that Gson reads from a response, exposed as cities.
 */
package app.dto

import app.governments.Government
import com.google.gson.annotations.SerializedName

class CityResponse {
    @SerializedName("governments")
    var cities: ArrayList<Government>? = null
}
