/*
 * Loads the customer and their stores on construction into WhatsNextUiState2. It also tags the
 * user with an experiment variant chosen from the remote promo type. loadCustomerData collects the
 * use case's Flow and passes every Resource to handleCustomerState, which turns it into a state.
 * The two getters read the latest state and return null until a Success arrives.
 */
package whatsnext.presentation

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.config.FeatureSource
import app.customer.stores.CustomerWithStores
import app.customer.stores.GetCustomerWithStoresUseCase
import app.data.Resource
import app.remoteconfig2.PromoType
import app.util2.EventFlow
import experiments.ExperimentsRepository
import experiments2.ExperimentVariant
import kotlinx.coroutines.launch
import tech.renlerex.shopx.base.view.BaseViewModel

class WhatsNextViewModel(
    private val getCustomerWithStoresUseCase: GetCustomerWithStoresUseCase,
    private val experimentsRepo: ExperimentsRepository,
    appRemoteConfig: FeatureSource,
    appGeneralEventsBus: EventFlow,
) : BaseViewModel<WhatsNextUiState2>(
        appGeneralEventsBus,
        WhatsNextUiState2.Loading,
    ) {
    /**
     * Read once at construction, so later remote config changes do not affect tagUser.
     */
    val experimentType = appRemoteConfig.getPromoConfig().promoType

    init {
        loadCustomerData()
    }

    fun getFavouriteStores(): Int? {
        return (uiStateFlow.value as? WhatsNextUiState2.Success)?.userFavouriteStores
    }

    fun getVisitedStoreId(): String? {
        return (uiStateFlow.value as? WhatsNextUiState2.Success)?.visitedStoreId
    }

    fun loadCustomerData() {
        viewModelScope.launch {
            getCustomerWithStoresUseCase.getCustomerWithStores()
                .collect { resource ->
                    handleCustomerState(resource)
                }
        }
    }

    private fun handleCustomerState(resource: Resource<CustomerWithStores>) {
        when (resource) {
            is Resource.Error -> setState(WhatsNextUiState2.Error)
            is Resource.Loading -> setState(WhatsNextUiState2.Loading)
            is Resource.Success -> {
                val customer = resource.data?.customer
                val userFirstName = customer?.firstName
                // Count of stores: three stores give 3 and an empty list gives 0. It is null if
                // data or stores is null.
                val userFavouriteStores = resource.data?.stores?.size
                // Id of the first store, or null for an empty or missing list.
                val visitedStoreId = resource.data?.stores?.getOrNull(0)?.id
                setState(
                    WhatsNextUiState2.Success(
                        userFirstName = userFirstName,
                        userFavouriteStores = userFavouriteStores,
                        visitedStoreId = visitedStoreId,
                    )
                )
            }
        }
    }

    fun tagUser() {
        viewModelScope.launch {
            // A when expression must cover every PromoType, so a new type won't compile until it
            // gets a variant here.
            val variant =
                when (experimentType) {
                    PromoType.GIFT -> ExperimentVariant.WHATS_NEXT_V1
                    PromoType.PROMO_WITH_REMINDER -> ExperimentVariant.WHATS_NEXT_V2
                    PromoType.PROMO_WITH_TIMER -> ExperimentVariant.WHATS_NEXT_V3
                }
            // Every Resource the tagging Flow emits is logged.
            experimentsRepo.tagExperiments(variant)
                .collect { result ->
                    logTagResult(result)
                }
        }
    }

    private fun logTagResult(result: Resource<*>) {
        Log.d(TAG, "tagUserWithExperiment: $result")
    }

    companion object {
        private val TAG = WhatsNextViewModel::class.simpleName
    }
}
