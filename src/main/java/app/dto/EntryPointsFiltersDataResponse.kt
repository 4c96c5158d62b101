/*
 * Gson model for a response carrying a mutable list of filters.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class EntryPointsFiltersDataResponse(
    @SerializedName(value = "filters")
    var filters: MutableList<EntryPointsFilterItem>,
)
