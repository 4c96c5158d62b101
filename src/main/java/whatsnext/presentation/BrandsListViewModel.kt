/*
 * Serves a paged list of stores eligible for a promo, mapped to UI models, and tracks the screen's
 * state (Idle, Empty, Error or Failure) along with how long the promo timer has left. Nothing
 * loads until setPromoRequest supplies a request, because storesFlow skips the initial null.
 */
package whatsnext.presentation

import app.checkout.CheckoutPromoPager
import app.entrypoints5.StoreMapper
import app.model.StoreUiModel
import app.prefs.WhatsNextPromoTimerStore
import androidx.paging.PagingData
import androidx.paging.map
import app.util2.EventFlow
import kotlin.math.max
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.data.models.order_promotions.EligibleStoresRequest

class BrandsListViewModel constructor(
    private val entryPointsMapper: StoreMapper,
    private val getPaginatedValidPromoStoresUseCase: CheckoutPromoPager,
    private val whatsNextKeyValueStore: WhatsNextPromoTimerStore,
    appGeneralEventsBus: EventFlow
) : BaseViewModel<WhatsNextBrandsListUiState>(
    appGeneralEventsBus, defaultUiState = WhatsNextBrandsListUiState.Idle
) {

    /**
     * Holds the latest request and starts as null. Being a StateFlow, setting a request equal to
     * the current one emits nothing, so it does not start a reload.
     */
    private val promoRequestFlow = MutableStateFlow<EligibleStoresRequest?>(null)

    // Reloads the promo's stores whenever a new request is set, dropping the previous load.
    val storesFlow: Flow<PagingData<StoreUiModel>> = promoRequestFlow
        .filterNotNull()
        .flatMapLatest { request ->
            getPaginatedValidPromoStoresUseCase.pagedPromos(
                request.promoCode,
                request.long,
                request.lat,
            ).map { pagingResource ->
                pagingResource.map { entryPointsMapper.mapStoreSummary(it) }
            }
        }

    /**
     * Subtracts the current time from the stored timeout and clamps at zero, returning 0 when no
     * settings exist. For example, timeout 10,000 at now 12,000 gives -2,000, so it returns 0.
     */
    fun getRemainingMillis(): Long {
        val promo = whatsNextKeyValueStore.getSettings() ?: return 0L
        val diff = promo.timeoutTimestamp - System.currentTimeMillis()
        return max(diff, 0L)
    }

    fun onStoresError(throwable: Throwable) {
        setState(WhatsNextBrandsListUiState.Failure)
    }

    fun setPromoRequest(request: EligibleStoresRequest) {
        promoRequestFlow.value = request
    }

    fun resetState() {
        updateState { WhatsNextBrandsListUiState.Idle }
    }

    fun showEmptyState() {
        setState(WhatsNextBrandsListUiState.Empty)
    }

    fun showErrorState() {
        setState(WhatsNextBrandsListUiState.Error)
    }
}
