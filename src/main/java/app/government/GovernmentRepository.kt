/*
 * Exposes government lists as flows of Resource, for one country's ISO code or for all countries.
 */
package app.government

import app.data.Resource
import app.governments.GetGovernmentsResponse
import kotlinx.coroutines.flow.Flow

interface GovernmentRepository {

    fun getGovernments(countryISOCode: String): Flow<Resource<GetGovernmentsResponse>>

    fun getAllGovernments(): Flow<Resource<GetGovernmentsResponse>>
}
