package shop.filter

import xd.c_2

/**
 * Both codes default to null, so either filter can be left unset.
 */
data class FilterStoresRequest(
    @c_2("country_iso_code")
    private val countryIsoCode: String? = null,
    @c_2("city_code")
    private val cityCode: String? = null
)
