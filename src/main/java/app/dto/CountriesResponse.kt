/*
 * Holds a response's countries list, which Gson fills from the "countries" key.
 */
package app.dto

import app.countries.Country

class CountriesResponse {
    var countries: ArrayList<Country>? = null
}
