/*
 * Merges a delivery address resource and a location resource into one resource wrapping both.
 * Nothing is emitted until each source has delivered at least once. Statuses are then checked in a
 * fixed priority: address error, address loading, location loading, location error, and otherwise
 * success with both values. Sources can only be attached by the private observers called from
 * init, because the public addSource and removeSource throw.
 */
package app.ui.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.ordering3.DeliveryAddressViewModel.AddressLocationWrapper
import data.resource.Resource
import data.resource.Status
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress

/**
 * Combines the delivery address and the current location into a single resource.
 */
class DeliveryLocationLiveData(
    deliveryAddressLiveData: LiveData<Resource<DeliveryAddress>>,
    locationLiveData: LiveData<Resource<Location?>>
) : MediatorLiveData<Resource<AddressLocationWrapper>>() {
    private var deliveryAddress: Resource<DeliveryAddress>? = null
    private var location: Resource<Location?>? = null

    private fun onDeliveryAddressChanged(dataResource: Resource<DeliveryAddress>) {
        deliveryAddress = dataResource
        combineResources()
    }

    private fun onLocationChanged(dataResource: Resource<Location?>) {
        location = dataResource
        combineResources()
    }

    private fun combineResources() {
        // Waits until both sources have emitted once; before that neither field can be judged.
        if (location == null || deliveryAddress == null) {
            return
        }
        val deliveryStatus = deliveryAddress?.status
        val locationStatus = location?.status

        // An address error wins over everything, including a location that is still loading.
        if (deliveryStatus == Status.ERROR) {
            setValue(Resource.error(deliveryAddress!!.error))
            return
        }
        val isDeliveryAddressLoading = deliveryStatus == Status.LOADING
        if (isDeliveryAddressLoading) {
            setValue(Resource.loading())
            return
        }

        // The address is checked before the location, so an address still loading is reported as
        // loading whatever the location status is.
        val isLocationLoading = locationStatus == Status.LOADING
        if (isLocationLoading) {
            setValue(Resource.loading())
            return
        }

        // A failed location does not fail the result: with address data present it emits success
        // with a null location, for example an address SUCCESS plus a location ERROR gives
        // success(wrapper(address, null)). With no address data it emits nothing and leaves the
        // previous value in place.
        val isLocationError = locationStatus == Status.ERROR
        if (isLocationError) {
            if (deliveryAddress!!.data != null) {
                emitResult(deliveryAddress!!.data, null)
            }
            return
        }
        // These locals shadow the fields only for the final emit; the location data may still be
        // null here.
        val deliveryAddress = deliveryAddress!!.data
        val location = location!!.data
        emitResult(deliveryAddress, location)
    }

    private fun emitResult(deliveryAddress: DeliveryAddress?, location: Location?) {
        val addressLocationWrapper: AddressLocationWrapper = AddressLocationWrapper(deliveryAddress, location)
        setValue(
            Resource.success(
                addressLocationWrapper
            )
        )
    }

    /**
     * @throws [UnsupportedOperationException] Use [observeDeliveryAddress]
     */
    @Throws(UnsupportedOperationException::class)
    override fun <S> addSource(source: LiveData<S>, onChanged: Observer<in S>) {
        throw UnsupportedOperationException("This operation doesn't support adding sources from any out source")
    }

    override fun <S> removeSource(toRemote: LiveData<S>) {
        throw UnsupportedOperationException("This operation doesn't support removing sources from any out source")
    }

    private fun observeDeliveryAddress(data: LiveData<Resource<DeliveryAddress>>) {
        super.addSource(
            data
        ) { newData -> onDeliveryAddressChanged(newData) }
    }

    private fun observeLocation(data: LiveData<Resource<Location?>>) {
        super.addSource(
            data
        ) { newData -> onLocationChanged(newData) }
    }

    init {
        observeDeliveryAddress(deliveryAddressLiveData)
        observeLocation(locationLiveData)
    }
}
