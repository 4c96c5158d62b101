/*
 * Declares the suspend call that fetches the country response for a given app version.
 */
package country.repo

import responses.CountryResponse

interface CountryRemoteDataSource {
    suspend fun fetchCountries(versionName: String, versionCode: Int): CountryResponse
}
