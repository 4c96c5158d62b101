package app.entrypoint

import app.data.Resource
import app.ordering.FlowRepository
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.models.delivery_models.DeliveryLocation2

class GetDeliverySubDistrictsUseCase(
    private val orderingRepo: FlowRepository,
) {

    /**
     * Sub-districts come from the repository's delivery-fee lookup for these coordinates.
     */
    fun getDeliverySubDistricts(location: LatLng): Flow<Resource<DeliveryLocation2>> {
        return orderingRepo.getSubDistrictByLocation(location)
    }
}
