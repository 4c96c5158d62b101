/*
 * Looks up the delivery sub-district for a map coordinate by handing the location straight to the
 * ordering repository and returning its flow unchanged.
 */
package app.entrypoint

import app.data.Resource
import app.ordering.FlowRepository
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

class GetDeliverySubDistrictsUseCase(
    private val orderingRepo: FlowRepository,
) {

    fun getDeliverySubDistricts(location: LatLng): Flow<Resource<DeliverySubDistrict>> {
        return orderingRepo.getSubDistrictByLocation(location)
    }
}
