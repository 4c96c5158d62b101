/*
 * Builds the entry-point layout sections for a location. It resolves the country code first, then
 * forwards the repository's layout stream. If no country code is found, it emits a single error
 * instead.
 */
package app.entrypoint

import android.location.Location
import app.data.Resource
import app.dto.EntryPointSectionItemDto
import app.entrypoints4.EntryPointsRepo
import order.FulfillmentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

class GetEntryPointLayoutDataUseCase(
    private val repository: EntryPointsRepo,
    private val getIsoCountryCodeUseCase: GetIsoCountryCodeUseCase,
) {
    fun getLayoutData(
        variant: Int,
        orderType: FulfillmentType,
        zoneId: String?,
        location: Location,
        layoutVersion: Int = 2,
    ): Flow<Resource<List<EntryPointSectionItemDto>>> {
        return flow {
            // Resolution runs only when the flow is collected, not when getLayoutData is called,
            // and it runs again for each new collector.
            val countryCode = getIsoCountryCodeUseCase.resolveCountryCode(location)
            if (countryCode != null) {
                // Null emissions from the repository are dropped. distinctUntilChanged on the
                // built flow then skips any item equal to the one just emitted, so repeated
                // identical results reach collectors once.
                emitAll(
                    repository.getEntryPointsData(
                        variant = variant,
                        orderType = orderType,
                        countryIsoCode = countryCode,
                        deliverySubDistrictId = zoneId,
                        lat = location.latitude,
                        lng = location.longitude,
                        layoutVersion = layoutVersion
                    ).filterNotNull()
                )
            } else {
                emit(Resource.Error(RuntimeException("Couldn't get the user's country code")))
            }
        }.distinctUntilChanged()
    }
}
