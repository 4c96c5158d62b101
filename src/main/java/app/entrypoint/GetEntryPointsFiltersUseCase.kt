/*
 * Fetches entry-point filter data for a location after resolving its country code. If no code can
 * be resolved, it emits a single error instead.
 */
package app.entrypoint

import android.location.Location
import app.data.Resource
import app.dto.EntryPointsFiltersDataResponse
import app.entrypoints4.EntryPointsRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetEntryPointsFiltersUseCase(
    private val repository: EntryPointsRepo,
    private val getIsoCountryCodeUseCase: GetIsoCountryCodeUseCase,
) {
    fun getFilters(
        orderType: String,
        location: Location,
        typeFilter: String?,
        sortFilter: String?,
    ): Flow<Resource<EntryPointsFiltersDataResponse>> {
        return flow {
            val countryCode = getIsoCountryCodeUseCase.resolveCountryCode(location)
            if (countryCode != null) {
                // The filters are passed under other parameter names: typeFilter is sent as
                // subDistrictId and sortFilter as tileKey. Unlike the layout use case, the
                // repository's items are forwarded without null filtering or duplicate
                // suppression.
                emitAll(
                    repository.getFilters(
                        orderType = orderType,
                        countryIsoCode = countryCode,
                        lat = location.latitude,
                        lng = location.longitude,
                        subDistrictId = typeFilter,
                        tileKey = sortFilter
                    )
                )
            } else {
                emit(Resource.Error(RuntimeException("Couldn't get the user's country code")))
            }
        }
    }
}
