/*
 * Wraps a JSON payload whose "governments" array Gson maps into Government objects.
 */
package app.governments

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class GetGovernmentsResponse(
    @SerializedName("governments")
    var governments: ArrayList<Government> = ArrayList()
)
