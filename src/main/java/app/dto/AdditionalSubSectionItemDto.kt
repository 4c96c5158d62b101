package app.dto

import com.google.gson.annotations.SerializedName

/**
 * A data object representing an item of an additional sub-section.
 */
data class AdditionalSubSectionItemDto(
  @SerializedName(value = "key")
  var key: String,

  @SerializedName(value = "image")
  val image: String? = null,

  @SerializedName(value = "title")
  val title: String? = null,

  @SerializedName(value = "data_url")
  val dataUrl: String? = null,

  @SerializedName(value = "width_weight")
  val widthWeight: Float? = null
)
