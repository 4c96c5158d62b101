package app.delivery2

import android.location.Location
import androidx.lifecycle.LiveData
import data.resource.Resource
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

/**
 * The zone lookups of the sub-district picker. Here getSubDistricts takes a store id and answers
 * the zones that store delivers to; the requests themselves run through [DeliveryRepository].
 */
class DeliverySubDistrictRepository private constructor(private val repository: DeliveryRepository) {

    companion object {
        @Volatile
        private var instance: DeliverySubDistrictRepository? = null

        @JvmStatic
        fun getInstance(): DeliverySubDistrictRepository =
            instance ?: synchronized(this) {
                instance ?: DeliverySubDistrictRepository(DeliveryRepository.getInstance()).also { instance = it }
            }
    }

    fun getAllSubDistricts(): LiveData<Resource<List<DeliverySubDistrict>>> = repository.allSubDistricts

    fun getSubDistricts(storeId: String?): LiveData<Resource<List<DeliverySubDistrict>>> =
        repository.getStoreLocations(storeId)

    fun getNearestSubDistrict(location: Location): LiveData<Resource<DeliverySubDistrict>> =
        repository.getNearestSubDistrict(location)
}
