/*
 * Loads delivery subdistricts into LiveData: built without a store id it asks the repository for
 * all subdistricts, built with one it asks for that store's list, and the factory picks between
 * the two. Separately, fetchCurrentSubDistrict looks up the subdistrict nearest a location and
 * fetchUserLocation requests the device location, each feeding its own mediator through a post
 * method.
 */
package app.ordering3

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.LocationHelper
import app.delivery2.DeliverySubDistrictRepository
import app.util2.replaceSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import data.resource.Resource
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

class DeliverySubDistrictViewModel : ErrorViewModel {

    class StoreIdViewModelFactory(private val storeId: String?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A null storeId falls back to the no-argument constructor and so to every
            // subdistrict; the cast is unchecked, so any requested class receives this view model.
            return (storeId?.let { DeliverySubDistrictViewModel(storeId) } ?: DeliverySubDistrictViewModel()) as T
        }
    }

    private val deliveryRepo = DeliverySubDistrictRepository.getInstance()
    private val _subDistrictsResource: MediatorLiveData<Resource<List<DeliverySubDistrict>>> =
        MediatorLiveData()
    val subDistrictsResource: LiveData<Resource<List<DeliverySubDistrict>>>
        get() = _subDistrictsResource
    private val _locationResource: MediatorLiveData<Resource<Location?>> = MediatorLiveData()
    /**
     * Exposed as MutableLiveData, so unlike the other two outputs callers can write to it
     * directly.
     */
    val locationResource: MutableLiveData<Resource<Location?>>
        get() = _locationResource
    private val _subDistrictResource: MediatorLiveData<Resource<DeliverySubDistrict>> = MediatorLiveData()
    val subDistrictResource: LiveData<Resource<DeliverySubDistrict>>
        get() = _subDistrictResource
    /**
     * Remembers the last nearest-subdistrict source so the next call can hand it to replaceSource
     * together with the new one.
     */
    private var subDistrictSource: LiveData<Resource<DeliverySubDistrict>>? = null

    constructor() : super() {
        loadSubDistricts()
    }

    constructor(storeId: String?) : super() {
        fetchSubDistricts(storeId)
    }

    private fun postSubDistrict(value: Resource<DeliverySubDistrict>) {
        _subDistrictResource.value = value
    }

    private fun postSubDistricts(value: Resource<List<DeliverySubDistrict>>?) {
        _subDistrictsResource.value = value
    }

    private fun loadSubDistricts() {
        _subDistrictsResource.addSource(deliveryRepo.getAllSubDistricts(), this::postSubDistricts)
    }

    private fun fetchSubDistricts(storeId: String?) {
        _subDistrictsResource.addSource(
            deliveryRepo.getSubDistricts(storeId),
            this::postSubDistrictsResult
        )
    }

    /**
     * Same effect as postSubDistricts; each constructor path uses its own one.
     */
    private fun postSubDistrictsResult(value: Resource<List<DeliverySubDistrict>>?) {
        _subDistrictsResource.setValue(value)
    }

    fun fetchCurrentSubDistrict(location: Location?) {
        if (location != null) {
            subDistrictSource = _subDistrictResource.replaceSource(
                subDistrictSource,
                DeliverySubDistrictRepository.getInstance().getNearestSubDistrict(location)
            ) { postSubDistrict(it) }
        } else {
            // A null location is only recorded to Crashlytics as a non-fatal exception;
            // subDistrictResource keeps its previous value.
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("The `location` arg passed to getCurrentSubDistrict() is null"))
        }
    }

    fun fetchUserLocation() {
        // Each call adds the source returned by getCurrentLocation; none are removed here.
        _locationResource.addSource(LocationHelper.getCurrentLocation(),
            this::postLocation
        )
    }

    private fun postLocation(locationResource: Resource<Location?>?) {
        _locationResource.value = locationResource
    }
}
