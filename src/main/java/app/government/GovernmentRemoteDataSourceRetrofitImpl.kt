/*
 * Each method calls the matching CustomerApi endpoint inside safeApiResult, inherited from
 * BaseRemoteDataSource, and returns the GetGovernmentsResponse it yields.
 */
package app.government

import app.customer.api.CustomerApi
import app.data.BaseRemoteDataSource
import app.governments.GetGovernmentsResponse

class GovernmentRemoteDataSourceRetrofitImpl(private val api: CustomerApi) : BaseRemoteDataSource(),
    GovernmentRemoteDataSource {
    override suspend fun fetchGovernmentsByIso(countryISOCode: String): GetGovernmentsResponse {
        return safeApiResult { api.fetchGovernmentsByIso(countryISOCode) }
    }

    override suspend fun fetchGovernments(): GetGovernmentsResponse {
        return safeApiResult { api.fetchGovernments() }
    }
}
