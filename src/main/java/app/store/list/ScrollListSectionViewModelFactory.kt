/*
 * Builds ScrollListSectionViewModel instances for a ViewModelProvider. It passes its own dataUrl
 * and hasAutoRefresh through and takes the other dependencies from Koin. Each inject() call
 * returns a Lazy whose type comes from the resolve helper's parameter, and the helper reads value
 * at once. So every dependency is resolved when create runs, not when first used.
 */
package app.store.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.entrypoint.GetEntryPointsUseCase
import app.entrypoint.StoreSelectionUseCase
import app.util2.EventFlow
import store.follow.StoreFollowUseCase
import app.entrypoints5.StoreMapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.refresh.AutoRefreshHandler

class ScrollListSectionViewModelFactory(
    private val dataUrl: String,
    private val hasAutoRefresh: Boolean
) : ViewModelProvider.Factory, KoinComponent {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts ScrollListSectionViewModel or any supertype of it, so the unchecked cast to T
        // holds for every class that passes this check.
        if (modelClass.isAssignableFrom(ScrollListSectionViewModel::class.java)) {
            return ScrollListSectionViewModel(
                getListSectionStoresUseCase = resolveStoresUseCase(inject()),
                entryPointsMapper = resolveEntryPointsMapper(inject()),
                sectionsEventsHandler = resolveSectionsEventsHandler(inject()),
                followStoreUseCase = resolveFollowStoreUseCase(inject()),
                updateFollowStateUseCase = resolveUpdateFollowStateUseCase(inject()),
                appGeneralEventsBus = resolveAppGeneralEventsBus(inject()),
                dataUrl = dataUrl, hasAutoRefresh = hasAutoRefresh
            ) as T
        } else {
            // Any other requested class is rejected instead of falling back to a different view
            // model.
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }

    /**
     * Each resolve helper exists so inject() can infer its type argument; reading value forces
     * resolution right away.
     */
    private fun resolveStoresUseCase(
        storesUseCase: Lazy<GetEntryPointsUseCase>
    ) = storesUseCase.value

    private fun resolveEntryPointsMapper(
        entryPointsMapper: Lazy<StoreMapper>
    ) = entryPointsMapper.value

    private fun resolveFollowStoreUseCase(
        followStoreUseCase: Lazy<StoreFollowUseCase>
    ) = followStoreUseCase.value

    private fun resolveUpdateFollowStateUseCase(
        updateFollowStateUseCase: Lazy<StoreSelectionUseCase>
    ) = updateFollowStateUseCase.value

    private fun resolveAppGeneralEventsBus(
        appGeneralEventsBus: Lazy<EventFlow>
    ) = appGeneralEventsBus.value

    private fun resolveSectionsEventsHandler(
        autoRefreshHandler: Lazy<AutoRefreshHandler>
    ) = autoRefreshHandler.value
}
