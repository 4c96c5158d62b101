/*
 * Holds the UI state for a section of stores. It loads store entries from a URL, maps them to UI
 * models and publishes loading, error and success states through the base view model's setState.
 * Follow actions change one store's followStatus by rebuilding the list from currentState, so each
 * emitted state carries a fresh list. When auto-refresh is on, the refresh handler's callback
 * reloads the same URL, and the handler is released when the view model is cleared. Follow clicks
 * also record the choice through the selection use case and broadcast a StoreFollowEvent on the
 * default EventBus.
 */
package app.store.list

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.data.Resource
import app.entrypoint.GetEntryPointsUseCase
import app.entrypoint.StoreSelectionUseCase
import app.util2.EventFlow
import store.follow.StoreFollowUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.entrypoints5.StoreMapper
import app.model.FollowStatus
import app.model.StoreUiModel
import org.greenrobot.eventbus.EventBus
import app.push.StoreFollowEvent
import app.refresh.AutoRefreshHandler
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.data.models.FollowStoreResponse

class ScrollListSectionViewModel(
    private val getListSectionStoresUseCase: GetEntryPointsUseCase,
    private val entryPointsMapper: StoreMapper,
    private val sectionsEventsHandler: AutoRefreshHandler,
    private val followStoreUseCase: StoreFollowUseCase,
    private val updateFollowStateUseCase: StoreSelectionUseCase,
    appGeneralEventsBus: EventFlow,
    private var dataUrl: String,
    private var hasAutoRefresh: Boolean
) : BaseViewModel<ScrollListSectionViewModelState>(
    appGeneralEventsBus = appGeneralEventsBus,
    defaultUiState = ScrollListSectionViewModelState()
) {


    /**
     * Registers the refresh callback before the first load starts, and both use the dataUrl given
     * to the constructor.
     */
    init {
        scheduleAutoRefresh()
        loadPaginatedStores(dataUrl)
    }

    var isRefreshing: Boolean = false

    var isPaused: Boolean = false

    private fun scheduleAutoRefresh() {
        if (hasAutoRefresh) {
            sectionsEventsHandler.setOnRefreshCallback {
                // Reloads from the URL given at construction, not from any URL passed to a later
                // loadPaginatedStores call.
                loadPaginatedStores(dataUrl)
            }
        }
    }

    /**
     * Returns a new list with the matching store swapped for a copy carrying followStatus, or null
     * before any stores exist. A list that no longer holds the store's id comes back unchanged.
     */
    private fun replaceStoreInList(store: StoreUiModel, followStatus: FollowStatus): MutableList<StoreUiModel>? {
        var list: MutableList<StoreUiModel>? = null
        // The copy starts from the passed-in store, so its other fields replace those of the list
        // entry with the same id.
        val newStore = store.copy()
        // Read at call time, so each step in followStore builds on the latest list.
        val stores = currentState.stores
        if (stores == null) {
            return null
        }
        // Copying leaves the list in the current state untouched. For example, stores [A, B] and
        // store B give position 1 and a new list [A, B'], while an unknown id gives -1 and an
        // equal copy.
        val cloneStores = stores.toMutableList()
        val position =
            cloneStores.indexOfFirst { store1: StoreUiModel ->
                store1.id == store.id
            }
        newStore.followStatus = followStatus
        if (position != -1) cloneStores[position] = newStore
        list = cloneStores
        return list
    }

    /**
     * Records the follow choice locally first, then tells EventBus subscribers; it does not call
     * followStore.
     */
    fun onFollowClicked(context: Context, storeId: String, toFollow: Boolean) {
        updateFollowState(context, storeId, toFollow)
        postStoreFollowEvent(storeId, toFollow)
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the refresh handler so its callback no longer reloads once the view model is
        // gone.
        sectionsEventsHandler.release()
    }

    fun followStore(store: StoreUiModel) {
        viewModelScope.launch {
            // Each emission changes only this store's followStatus, and the section-wide flags
            // stay false, so the list stays on screen throughout.
            followStoreUseCase.observeFollowStatus(store.id, true).collect {
                when (it) {
                    is Resource.Success -> {
                        val newStores = replaceStoreInList(store, FollowStatus.SUCCESS)
                        // Builds a new state instead of copying the current one, which also clears
                        // isLoading and isError.
                        setState(
                                ScrollListSectionViewModelState(
                                    isLoading = false,
                                    isError = false,
                                    stores = newStores
                                )
                        )
                        // Keep the success state visible briefly before showing the store as followed
                        delay(2000)
                        // Recomputed after the delay, so a list loaded in the meantime is kept.
                        val statusChangedStores = replaceStoreInList(store, FollowStatus.FOLLOWING)
                        setState(
                                ScrollListSectionViewModelState(
                                    isLoading = false,
                                    isError = false,
                                    stores = statusChangedStores
                                )
                        )
                    }
                    is Resource.Loading -> {
                        // Only the store shows loading; the section-wide isLoading stays false.
                        val changedStatusStores = replaceStoreInList(store, FollowStatus.LOADING)
                        setState(
                                ScrollListSectionViewModelState(
                                    isLoading = false,
                                    isError = false,
                                    stores = changedStatusStores
                                )
                        )
                    }
                    is Resource.Error<FollowStoreResponse> -> {
                        val modifiedStatusStores = replaceStoreInList(store, FollowStatus.NOT_FOLLOWING)
                        setState(
                                ScrollListSectionViewModelState(
                                    isLoading = false,
                                    isError = false,
                                    stores = modifiedStatusStores
                                )
                        )
                        // The store is set back to NOT_FOLLOWING before the error message is sent.
                        sendErrorMessageEvent(it.exception.message)
                    }
                }
            }
        }
    }

    /**
     * Each call launches its own collection, so a refresh during a running load adds a second
     * collector.
     */
    fun loadPaginatedStores(dataUrl: String) {
        viewModelScope.launch {
            getListSectionStoresUseCase.getEntryPoints(dataUrl).collect {
                when (it) {
                    is Resource.Error -> {
                        // Copying the current state keeps stores loaded earlier in place on error
                        // and while reloading.
                        setState(
                                currentState.copy(
                                    isLoading = false,
                                    isError = true
                                )
                        )
                    }
                    is Resource.Loading -> {
                        setState(
                                currentState.copy(
                                    isLoading = true,
                                    isError = false
                                )
                        )
                    }
                    is Resource.Success -> {
                        // The mapped list replaces the previous stores as a whole and is copied
                        // into a mutable list to match the state's field type.
                        val storesUIModel = entryPointsMapper.mapEntryPoints(it.data)
                        setState(
                                currentState.copy(
                                    isLoading = false,
                                    isError = false,
                                    stores = storesUIModel.toMutableList()
                                )
                        )
                    }
                }
            }
        }
    }

    private fun updateFollowState(context: Context, storeId: String, isToFollow: Boolean) {
        updateFollowStateUseCase.setStoreId(context, storeId, isToFollow)
    }

    private fun postStoreFollowEvent(storeId: String, isFollowed: Boolean) {
        EventBus.getDefault().post(StoreFollowEvent(storeId = storeId, currentIsFollowed = isFollowed))
    }
}
