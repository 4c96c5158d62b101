/*
 * Sends the config request through ConfigApi.uploadConfig, wrapped by safeApiResult from
 * BaseRemoteDataSource.
 */
package app.config.data

import app.customer.api.ConfigApi
import app.data.BaseRemoteDataSource
import app.request.CustomerConfigRequest

class ConfigRemoteDataSourceRetrofitImpl(
    private val configApi: ConfigApi
) : BaseRemoteDataSource(),ConfigRemoteDataSource {

    /**
     * No return type is declared, so this returns Unit, which satisfies the Any return type in the
     * interface.
     */
    override suspend fun updateCustomerConfig(customerConfigRequest: CustomerConfigRequest) {
        safeApiResult {configApi.uploadConfig(customerConfigRequest) }
    }

}
