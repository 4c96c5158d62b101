package responses

import app.countries.Country

/**
 * The countries list with the version of that list, as the countries endpoint answers it when it
 * is sent the app's version headers.
 */
class CountryResponse(
    var countries: ArrayList<Country>? = null,
    var version: Int = 0
)
