/*
 * Exposes the country response as a Flow of Resource states for callers.
 */
package country.repo

import app.data.Resource
import kotlinx.coroutines.flow.Flow
import responses.CountryResponse

interface CountryRepository {
    fun getCountries(versionName: String, versionCode: Int): Flow<Resource<CountryResponse>>
}
