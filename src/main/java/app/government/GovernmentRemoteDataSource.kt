/*
 * Contract for fetching governments remotely, by country ISO code or all.
 */
package app.government

import app.governments.GetGovernmentsResponse

interface GovernmentRemoteDataSource {

    suspend fun fetchGovernmentsByIso(countryISOCode: String): GetGovernmentsResponse

    suspend fun fetchGovernments(): GetGovernmentsResponse
}
