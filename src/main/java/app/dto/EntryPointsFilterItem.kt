/*
 * Holds one entry-point filter as parsed by Gson from JSON, mapping snake_case keys such as
 * data_url onto Kotlin properties.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class EntryPointsFilterItem(
    @SerializedName(value = "title")
    val title: String,
    @SerializedName(value = "image")
    val image: String,
    @SerializedName(value = "data_url")
    val dataUrl: String,
    @SerializedName(value = "is_selected")
    var isSelected: Boolean,
    @SerializedName(value = "key")
    var key: String,
)
