/*
 * Keeps the list of delivery addresses for a branch and forwards delivery-area lookups for address
 * updates and deletes, each as LiveData of Resource. loadAddresses swaps the branch source on each
 * call. updateAddress and deleteAddress publish FlowRepository results on their own mediators. The
 * current customer is fetched once from CustomerRepo when the view model is built.
 */
package app.ordering3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.delivery2.CustomerRepo
import app.delivery2.DeliveryRepository
import app.dto.Polygon
import app.ordering.FlowRepository
import androidx.lifecycle.MediatorLiveData as MutableResourceLiveData
import data.resource.Resource
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress

class DeliveryAddressListViewModel(application: Application, orderingRepo: FlowRepository) : AndroidViewModel(application) {
    private val orderingRepository: FlowRepository
    var selectedAddress: DeliveryAddress? = null
    private val persistentData: LiveData<Customer>
    private var addressesSource: LiveData<Resource<List<DeliveryAddress>>>? = null
    val updateResource = MutableResourceLiveData<Resource<Polygon>>()
    val deleteResource = MutableResourceLiveData<Resource<Polygon>>()
    private val addressesResource = MediatorLiveData<Resource<List<DeliveryAddress>>>()

    val addresses: LiveData<Resource<List<DeliveryAddress>>>
        get() = addressesResource

    init {
        this.orderingRepository = orderingRepo
        // The repository is built here from the Application rather than injected, so the customer
        // source is requested once per view model.
        val customerRepo = CustomerRepo(application)
        persistentData = customerRepo.getCustomer()
    }

    fun loadAddresses(branchId: String?) {
        // Stop observing the previous branch's source before switching to the new one
        if (addressesSource != null) {
            addressesResource.removeSource(addressesSource!!)
        }
        // Addresses come from the shared DeliveryRepository instance, not from the injected
        // FlowRepository.
        addressesSource = DeliveryRepository.getInstance().getAddressesByBranch(branchId)
        // Each result is republished as a fresh Resource in the same state, carrying over only the
        // data or the error; a result in none of the three states leaves the value unchanged.
        addressesResource.addSource(addressesSource!!) { result: Resource<List<DeliveryAddress>> ->
            if (result.isLoading) {
                addressesResource!!.value = Resource.loading()
            } else if (result.isSuccess) {
                addressesResource!!.value = Resource.success(result.data)
            } else if (result.isError) {
                addressesResource!!.value = Resource.error(result.error)
            }
        }
    }

    fun updateAddress(subDistrictId: String?) {
        // A null subDistrictId throws NullPointerException before any request; results are copied
        // unchanged into updateResource.
        updateResource.addSource(orderingRepository!!.getDeliveryAreas(subDistrictId!!)) { result -> updateResource.value = result }
    }

    fun deleteAddress(subDistrictId: String?) {
        // Runs the same lookup as updateAddress but publishes on deleteResource, so the two flows
        // are observed separately.
        deleteResource.addSource(orderingRepository!!.getDeliveryAreas(subDistrictId!!)) { result -> deleteResource.value = result }
    }
}
