/*
 * Passes the location's latitude and longitude, with the store id, to the repository and returns
 * its flow of the sub-district for that point.
 */
package app.store2

import android.location.Location
import app.data.Resource
import app.stores.data.StoreRepository
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

class GetNearbyStoresUseCase(
    private val repository: StoreRepository
) {
    fun getStoresNear(location: Location, storeId: String): Flow<Resource<DeliverySubDistrict>> {
        return repository.observeActualSubDistrictByLocation(
            lat = location.latitude,
            lng = location.longitude,
            storeId = storeId
        )
    }
}
