/*
 * Keeps the profile screen's customer, wallet balance and referral balance in LiveData for a
 * fragment to observe. Construction only signals the navigation state. The data is filled when
 * init(activity) is called: it reads the stored customer, then links balance to the repository's
 * selected store. It links referral to the delivery store only when the feature source enables
 * referrals. Each incoming resource is passed on unchanged to its LiveData.
 */
package profile

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.FeatureSource
import livedata.MutableResourceLiveData
import analytics.NavigationState
import data.resource.Resource
import app.ordering.FlowRepository
import app.analytics.CustomerPrefs
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.models.WalletBalance

class CustomerViewModel(
    private val orderingRepo: FlowRepository,
    private val appRemoteConfig: FeatureSource
):ViewModel() {

    private val customer= MutableLiveData<Customer>()
    private val balance= MutableResourceLiveData<Resource<WalletBalance>>()
    /**
     * Gets values only through observeReferral, so it stays empty while referrals are disabled.
     */
    private val referral= MutableResourceLiveData<Resource<WalletBalance>>()


    /**
     * Runs once per ViewModel instance, not on each init(activity) call.
     */
    init {
        NavigationState.showMoreTab()
    }
    private fun loadCustomer(activity: FragmentActivity){
        val customer = CustomerPrefs.getCustomer(activity)
        // With no stored customer, any earlier value is kept rather than cleared.
        if(customer != null){
            this.customer.value = customer
        }
    }

    private fun observeBalance()=
        balance.setSource(orderingRepo.selectedStore, ::onBalanceResult)

    private fun observeReferral(){
        if (isReferralEnabled()){
            referral.setSource(orderingRepo.deliveryStore,::onReferralResult)
        }
    }

    private fun onReferralResult(resource: Resource<WalletBalance>){
        referral.value = resource
    }

    private fun onBalanceResult(resource: Resource<WalletBalance>){
        balance.value = resource
    }

    fun init(activity: FragmentActivity) {
        loadCustomer(activity)
        observeBalance()
        observeReferral()
    }
    fun getCustomer(): MutableLiveData<Customer> {
        return customer
    }

    fun getBalance(): MutableResourceLiveData<Resource<WalletBalance>> {
        return balance
    }

    fun getReferral(): MutableResourceLiveData<Resource<WalletBalance>> {
        return referral
    }
    fun isReferralEnabled()=appRemoteConfig.isReferralEnabled()

}
