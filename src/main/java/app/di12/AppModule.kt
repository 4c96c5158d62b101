/*
 * Registers use cases, mappers and view models in one Koin module that is resolved lazily. Each
 * get() is matched by type only when its definition is first requested, so the order of
 * declarations does not matter. Every constructor argument type must still be registered in this
 * or another loaded module, or creation fails at runtime. A factory entry gives a new object on
 * each request, single gives one shared instance, and viewModel ties the instance to the
 * requesting screen's ViewModel lifecycle.
 */
package app.di12

import app.entrypoint.EntryPointsPager
import app.entrypoint.GetDeliverySubDistrictsUseCase
import app.entrypoint.GetEntryPointLayoutDataUseCase
import app.entrypoint.GetEntryPointsFiltersUseCase
import app.entrypoint.GetEntryPointsUseCase
import app.entrypoint.GetHeaderSectionDataUseCase
import app.entrypoint.GetIsoCountryCodeUseCase
import app.entrypoint.GetLastLocationUseCase
import app.entrypoint.GetOrderConfigUseCase
import app.entrypoint.ShouldFetchNewDataUseCase
import app.entrypoint.StoreSelectionUseCase
import app.entrypoint.TimeOfDayGreeting
import app.entrypoints.EntryPointsPaginatedStoresViewModel
import app.entrypoints.promo.AnnouncementMapper
import app.entrypoints.promo.PromotionalBannersViewModel
import app.entrypoints3.EntryPointsAllStoresViewModel
import app.entrypoints5.EntryPointsSectionMapper
import app.entrypoints5.EntryPointsViewModel
import app.entrypoints5.StoreMapper
import app.ordering2.OrderDetailProvider as GetOrderTrackingUseCase
import app.ordering2.OrderingItemsProvider as GetOrdersUseCase
import app.ordertracking.OrderTrackingMapper
import app.ordertracking.OrderTrackingViewModel
import app.refresh.AutoRefreshHandler
import app.store.list.ScrollListSectionViewModel
import app.stories.model.StoryViewModel
import app.analytics2.Analytics
import app.util2.EventFlow
import app.usecase.FriendReminderPartitioner
import app.usecase.JalrotiaUseCase
import entrypoints.domain.GetPaginatedStoriesUseCase
import entrypoints.domain.GetSeenStatusUseCase
import entrypoints.domain.GetStoreUseCase
import entrypoints.domain.GetStoresByOrderTypeUseCase
import entrypoints.domain.SearchStoresUseCase
import entrypoints.domain.SnapClickedUseCase
import entrypoints.domain.SnapSeenUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import kotlinx.coroutines.Dispatchers
import tech.renlerex.shopx.features.entryPoints.view.components.sideBtn.SideButtonViewModel

// Create module
@get:JvmName("appModuleValue")
val appModule = module {
    factory { GetHeaderSectionDataUseCase(get(), get(), get(), get()) }

    factory { GetIsoCountryCodeUseCase(get(), get()) }

    factory { GetEntryPointLayoutDataUseCase(get(), get()) }

    factory { GetOrderConfigUseCase(get()) }

    factory { GetEntryPointsUseCase(get()) }

    // The dispatcher is passed in directly rather than resolved, so the graph needs no
    // CoroutineDispatcher binding.
    factory { ShouldFetchNewDataUseCase(Dispatchers.IO) }

    factory { TimeOfDayGreeting() }

    factory { GetDeliverySubDistrictsUseCase(get()) }

    factory { GetLastLocationUseCase(get()) }

    factory { EntryPointsPager(get()) }

    factory { GetEntryPointsFiltersUseCase(get(), get()) }

    factory { EntryPointsSectionMapper() }

    factory { StoreMapper() }

    factory { AnnouncementMapper() }

    factory { AutoRefreshHandler() }

    // Koin calls getInstance once, then caches that result for every later get() of this type.
    single { EventFlow.getInstance() }

    // Analytics comes from its getInstance accessor instead of get(), so it needs no Koin
    // definition. The other nine arguments are filled in by position, each matched by its
    // parameter type.
    viewModel {
        EntryPointsViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            Analytics.getInstance(),
            get(),
            get()
        )
    }

    viewModel { OrderTrackingViewModel(get(), get(), get(), get(), get()) }

    viewModel { SideButtonViewModel(get(), get(), get(), get(), get(), get()) }

    factory { JalrotiaUseCase(get()) }

    factory { FriendReminderPartitioner() }

    // The enabled flag does not come from the graph. Callers must pass it when requesting this
    // view model, for example parametersOf(true), or resolution fails.
    viewModel { (enabled: Boolean) ->
        PromotionalBannersViewModel(get(), get(), get(), get(), enabled)
    }

    // Fifteen arguments are resolved by type, and Analytics again bypasses the graph through its
    // accessor.
    viewModel {
        StoryViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            Analytics.getInstance(),
            get(),
            get()
        )
    }

    // These names are import aliases, so the bindings are for OrderingItemsProvider and
    // OrderDetailProvider. Code that asks for those types receives these instances.
    factory { GetOrdersUseCase(get()) }

    factory { GetOrderTrackingUseCase(get()) }

    viewModel { EntryPointsPaginatedStoresViewModel(get(), get(), get(), get(), get(), get(), get()) }

    viewModel { EntryPointsAllStoresViewModel(get()) }

    viewModel { ScrollListSectionViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }

    factory { OrderTrackingMapper() }

    factory { StoreSelectionUseCase(get()) }

    factory { GetPaginatedStoriesUseCase(get()) }

    factory { SnapSeenUseCase(get()) }

    factory { GetSeenStatusUseCase(get()) }

    factory { GetStoreUseCase(get()) }

    factory { SearchStoresUseCase(get(), get()) }

    factory { GetStoresByOrderTypeUseCase(get()) }

    factory { SnapClickedUseCase(get()) }
}

fun getAppModule(): Module = appModule
