/*
 * Searches stores in the customer's country with an empty query. The country is derived from the
 * customer's calling code.
 */
package entrypoints.domain

import app.data.Resource
import app.dto.StoreSearchDto
import app.store.datasource.StoreRepo
import app.usecase2.GetCustomerCountryCodeUseCase
import app.util2.countryFromCallingCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class SearchStoresUseCase(
    private val storeRepo: StoreRepo,
    private val getCustomerCountryCodeUseCase: GetCustomerCountryCodeUseCase
) {

    suspend fun searchStores(): Flow<Resource<List<StoreSearchDto>>>? {
        // first() takes only the current calling code and ignores later updates.
        val callingCode = getCustomerCountryCodeUseCase.observeCountryCode().first()

        return if (callingCode != null) {
            val countryCode = countryFromCallingCode(callingCode)
            // A calling code with no matching country is sent as an empty country code.
            storeRepo.searchStores(searchQuery = "", countryCode = countryCode ?: "")
        } else {
            // Returns null when no calling code is known, so callers must handle the missing flow.
            null
        }
    }
}
