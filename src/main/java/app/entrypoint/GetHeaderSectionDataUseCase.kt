/*
 * Assembles the top-section data: the customer's first name, an area name taken from the
 * location's address, and a delivery sub-district, with pickup as the selected order type in every
 * result. A saved sub-district is used directly, and one is looked up by coordinates only when
 * none is saved. Results go through a channel flow that begins with Loading and runs on the IO
 * dispatcher by default.
 */
package app.entrypoint

import android.location.Address
import android.location.Location
import app.data.Resource
import order.FulfillmentType
import app.pickup3.GetLocationAddressUseCase
import app.prefs.OrderingKeyValueStore
import app.prefs.UserKeyValueStore
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import tech.renlerex.shopx.base.data.NoContentException
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

class GetHeaderSectionDataUseCase(
    private val orderingKeyValueStore: OrderingKeyValueStore,
    private val userKeyValueStore: UserKeyValueStore,
    private val getSubDistrictUseCase: GetDeliverySubDistrictsUseCase,
    private val getLocationAddressUseCase: GetLocationAddressUseCase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    fun getHeaderSectionData(location: Location): Flow<Resource<TopSectionDataResult>> {
        return channelFlow {
            // Loading is sent before any store read or lookup, so collectors can show progress
            // right away.
            send(Resource.Loading)

            // A missing customer or first name becomes an empty string rather than null.
            val firstName = userKeyValueStore.getCustomer()?.firstName.orEmpty()

            // Any non-success address result, including an error, leaves the area name null
            // instead of failing the flow.
            val address = getLocationAddressUseCase.invoke(location).let {
                if (it is Resource.Success) it.data else null
            }

            val lastSubDistrictInfo = orderingKeyValueStore.getLastDeliverySubDistrict()

            // With no saved sub-district, each lookup result maps to its own emission. Results
            // that are neither Success nor Error send nothing.
            if (lastSubDistrictInfo == null) {
                getSubDistrictUseCase.getDeliverySubDistricts(LatLng(location.latitude, location.longitude))
                    .collect {
                        if (it is Resource.Success<DeliverySubDistrict?>) {
                            send(
                                Resource.Success(
                                    TopSectionDataResult(
                                        selectedOrderType = FulfillmentType.PICKUP,
                                        deliverySubDistrict = it.data,
                                        pickUpAddress = resolveAreaName(address),
                                        userName = firstName,
                                    )
                                )
                            )
                        } else if (it is Resource.Error) {
                            // A NoContentException is not surfaced as an error. It yields the same
                            // success result, but with a null sub-district.
                            if (it.exception is NoContentException) {
                                send(
                                    Resource.Success(
                                        TopSectionDataResult(
                                            selectedOrderType = FulfillmentType.PICKUP,
                                            deliverySubDistrict = null,
                                            pickUpAddress = resolveAreaName(address),
                                            userName = firstName,
                                        )
                                    )
                                )
                            } else {
                                // Any other lookup error is forwarded unchanged, and collection
                                // continues with any later lookup emissions.
                                send(Resource.Error(it.exception))
                            }
                        }
                    }
            } else {
                send(
                    Resource.Success(
                        TopSectionDataResult(
                            selectedOrderType = FulfillmentType.PICKUP,
                            deliverySubDistrict = lastSubDistrictInfo,
                            pickUpAddress = resolveAreaName(address),
                            userName = firstName,
                        )
                    )
                )
            }
        }.flowOn(ioDispatcher)
    }

    /**
     * Prefers the sub-administrative area and falls back to the administrative area. A null
     * address, or both fields null, gives null.
     */
    private fun resolveAreaName(address: Address?): String? {
        return address?.subAdminArea ?: address?.adminArea
    }
}
