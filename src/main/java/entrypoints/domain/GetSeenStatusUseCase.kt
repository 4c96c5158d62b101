/*
 * Despite the name, this sends a customer config update setting featureStoresStoriesSeen. The
 * default is true, and the method returns the repository's resource flow.
 */
package entrypoints.domain

import app.config.data.ConfigRepository
import app.data.Resource
import app.request.CustomerConfigRequest
import kotlinx.coroutines.flow.Flow

class GetSeenStatusUseCase(private val configRepo: ConfigRepository) {

    fun getSeenStatus(seen: Boolean = true): Flow<Resource<Any>> {
        return configRepo.updateCustomerConfig(
            CustomerConfigRequest(featureStoresStoriesSeen = seen)
        )
    }
}
