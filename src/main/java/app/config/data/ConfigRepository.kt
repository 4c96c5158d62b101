/*
 * Contract for updating customer config, with the outcome given as a Flow of Resource.
 */
package app.config.data

import app.request.CustomerConfigRequest
import app.data.Resource
import kotlinx.coroutines.flow.Flow

interface ConfigRepository {

    fun updateCustomerConfig(customerConfigRequest: CustomerConfigRequest): Flow<Resource<Any>>

}
