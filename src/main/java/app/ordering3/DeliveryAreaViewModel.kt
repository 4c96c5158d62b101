/*
 * Loads the list of delivery areas, then the details of one area picked by its position in that
 * list. Each repository result is re-emitted through one of two MediatorLiveData that the screen
 * observes. fetchAreas must have delivered a list before fetchDetails or getAreaAt can resolve a
 * position, because both index into the latest value held by areas.
 */
package app.ordering3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.delivery2.DeliveryRepository
import data.resource.Resource
import okhttp3.ResponseBody
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress

class DeliveryAreaViewModel : ViewModel() {
    private val areas = MediatorLiveData<Resource<List<DeliveryAddress?>?>?>()
    private val detailsResult: MediatorLiveData<Resource<ResponseBody?>?> = MediatorLiveData<Resource<ResponseBody?>?>()
    private var areasSource: LiveData<Resource<List<DeliveryAddress?>?>?>? = null
    /**
     * Builds a new Resource of the same kind rather than forwarding the incoming one, so only its
     * data or error is carried over. A result that is neither loading, success nor error leaves
     * areas unchanged.
     */
    private fun onAreasResult(result: Resource<List<DeliveryAddress?>?>?) {
        when {
            result!!.isLoading -> {
                areas.value = Resource.loading()
            }
            result.isSuccess -> {
                areas.value = Resource.success(result.data)
            }
            result.isError -> {
                areas.value = Resource.error(result.error)
            }
        }
    }

    private fun onDetailsResult(result: Resource<ResponseBody?>?) {
        when {
            result!!.isLoading -> {
                detailsResult.value = Resource.loading()
            }
            result.isSuccess -> {
                detailsResult.value = Resource.success(result.data)
            }
            result.isError -> {
                detailsResult.value = Resource.error(result.error)
            }
        }
    }

    fun fetchAreas() {
        // Detaching the previous source first means that only the latest request feeds areas, and
        // repeated calls do not stack observers.
        if (areasSource != null) {
            areas.removeSource(areasSource!!)
        }
        areasSource = DeliveryRepository.getInstance().getAllAddresses()
        areas.addSource((areasSource)!!) { result: Resource<List<DeliveryAddress?>?>? -> onAreasResult(result) }
    }

    fun fetchDetails(position: Int) {
        // The id is taken from the current list; if no list has arrived yet, null is passed to the
        // repository.
        val areaId: String? = getAreaId(position)
        val detailsLiveData = DeliveryRepository.getInstance().getAddressById(areaId)
        detailsResult.addSource(detailsLiveData) { result: Resource<ResponseBody?>? -> onDetailsResult(result) }
    }

    /**
     * Returns null while areas holds no value or no data. Otherwise position must be a valid
     * index, for example 0 to 2 for three areas, or List.get throws.
     */
    fun getAreaAt(position: Int): DeliveryAddress? {
        return if (areas.value != null) {
            areas.value?.data?.get(position)
        } else {
            null
        }
    }

    private fun getAreaId(position: Int): String? {
        return if (areas.value != null) {
            areas.value?.data?.get(position)?.id
        } else {
            null
        }
    }

    fun getAreas(): MediatorLiveData<Resource<List<DeliveryAddress?>?>?> {
        return areas
    }

    fun getDetailsResult(): MediatorLiveData<Resource<ResponseBody?>?> {
        return detailsResult
    }
}
