/*
 * Wraps the list of entry-point sections found under the JSON key sections.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class EntryPointsDynamicDataResponse (
    @SerializedName("sections")
    var sections: List<EntryPointSectionItemDto>

)
