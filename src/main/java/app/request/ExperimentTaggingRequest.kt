/*
 * Gson request body holding one experiment name, written to JSON under the key experiment_name.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class ExperimentTaggingRequest(
        @SerializedName("experiment_name")
        val experimentName: String
) {
    override fun toString(): String {
        return "ExperimentTaggingRequest(experimentName=$experimentName)"
    }
}
