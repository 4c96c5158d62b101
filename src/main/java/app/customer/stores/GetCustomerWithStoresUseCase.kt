/*
 * Merges the repository's customer and stores streams into one Resource stream of
 * CustomerWithStores. Each time either source emits, the latest pair is checked in order: any
 * Loading yields Loading, otherwise any Error yields that error, and only two Successes yield the
 * combined data.
 */
package app.customer.stores

import app.data.Resource
import customer.data.CustomerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class GetCustomerWithStoresUseCase(private val customerRepo: CustomerRepository) {

    fun getCustomerWithStores(): Flow<Resource<CustomerWithStores>> = flow {
        // combine waits until both sources have emitted once, then reruns the lambda with the
        // newest value of each.
        combine(
            customerRepo.observeCustomer(),
            customerRepo.observeStores()
        ) { customerResult, storesResult ->
            // Check for loading state first
            if (customerResult is Resource.Loading || storesResult is Resource.Loading) {
                // Emit loading to UI
                emit(Resource.Loading)
                // This returns only from the current evaluation; the next upstream emission
                // evaluates again.
                return@combine
            }

            // Check for error state
            if (customerResult is Resource.Error || storesResult is Resource.Error) {
                // Take the customer's error if present, otherwise the stores' error
                val errorMessage = if (customerResult is Resource.Error) {
                    // The customer's error takes precedence: if both fail, the stores' exception
                    // is dropped.
                    customerResult.exception
                } else {
                    (storesResult as Resource.Error).exception
                }
                emit(Resource.Error(errorMessage))
                return@combine
            }

            // If both succeeded, combine the data
            if (customerResult is Resource.Success && storesResult is Resource.Success) {
                val customerData = customerResult.data
                val storesData = storesResult.data

                // Combine the results
                val combinedData = CustomerWithStores(
                    customer = customerData,
                    stores = storesData
                )
                emit(Resource.Success(combinedData))
            }

        }.collect()
    }
}
