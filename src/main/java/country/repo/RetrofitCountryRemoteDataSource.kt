/*
 * Fetches countries through CustomerApi, passing both version values unchanged. The call runs
 * inside BaseRemoteDataSource's safeApiResult, which yields the CountryResponse.
 */
package country.repo

import app.customer.api.CustomerApi
import app.data.BaseRemoteDataSource
import responses.CountryResponse

class RetrofitCountryRemoteDataSource(
    private val api: CustomerApi
) : BaseRemoteDataSource(), CountryRemoteDataSource {

    override suspend fun fetchCountries(versionName: String, versionCode: Int): CountryResponse {
        return safeApiResult {
            api.getCountries(versionName, versionCode)
        }
    }

}
