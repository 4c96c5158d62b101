package app.entrypoint

import android.location.Location
import app.data.Resource
import app.dto.EntryPointSectionItemDto
import app.entrypoints4.EntryPointsRepo
import order.FulfillmentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetEntryPointLayoutDataUseCase(
    private val repository: EntryPointsRepo,
    private val getIsoCountryCodeUseCase: GetIsoCountryCodeUseCase,
) {
    fun getLayoutData(
        page: Int,
        orderType: FulfillmentType,
        filter: String?,
        location: Location,
        pageSize: Int = 2,
    ): Flow<Resource<List<EntryPointSectionItemDto>>> {
        // The country code is resolved again each time the flow is collected. Consecutive equal
        // emissions from the repository are dropped by distinctUntilChanged.
        return flow {
            val countryCode = getIsoCountryCodeUseCase.resolveCountryCode(location)
            if (countryCode != null) {
                emitAll(
                    repository.getEntryPointsData(
                        page = page,
                        orderType = orderType,
                        countryCode = countryCode,
                        filter = filter,
                        locationLatitude = location.latitude,
                        locationLongitude = location.longitude,
                        pageSize = pageSize
                    )
                )
            } else {
                // With no country code the repository is never called. Collectors get this single
                // error and the flow completes.
                emit(Resource.Error(RuntimeException("Couldn't get the user's country code")))
            }
        }.distinctUntilChanged()
    }
}
