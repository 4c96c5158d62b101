/*
 * Holds the optional country ISO code and city code that Gson writes under snake_case keys to
 * filter stores.
 */
package shop.filter

import com.google.gson.annotations.SerializedName

data class FilterStoresRequest(
    @SerializedName("country_iso_code")
    private val countryIsoCode: String? = null,
    @SerializedName("city_code")
    private val cityCode: String? = null
)
