/*
 * Maps the observed customer to a stream of its country code. Any non-success resource, or a
 * success with no customer, emits null.
 */
package app.usecase2

import app.data.Resource
import kotlinx.coroutines.Dispatchers
import customer.data.CustomerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetCustomerCountryCodeUseCase(
    private val customerRepo: CustomerRepository
) {

    fun observeCountryCode(): Flow<String?> {
        // flowOn affects only upstream, so the repository flow runs on the IO dispatcher while the
        // map runs in the collector's context.
        return customerRepo.observeCustomer().flowOn(Dispatchers.IO).map { resource ->
            var countryCode: String? = null
            if (resource is Resource.Success) {
                val customer = resource.data
                if (customer != null) {
                    countryCode = customer.countryCode
                }
            }
            countryCode
        }

    }

}
