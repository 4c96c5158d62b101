/*
 * Contract for sending a customer config request to a remote source.
 */
package app.config.data

import app.request.CustomerConfigRequest

interface ConfigRemoteDataSource {
    suspend fun updateCustomerConfig(customerConfigRequest: CustomerConfigRequest): Any
}
