/*
 * Koin module that wires the announcement, for-you and ordering view models to their store use
 * cases. A factory entry builds a new instance on each resolution, while viewModel entries are
 * tied to the Android ViewModel lifecycle. Each get() resolves a constructor argument by type from
 * the Koin graph, so every such type must be registered in some loaded module.
 */
package di.module

import app.announcements.ui.AnnouncementViewModel
import app.foryou.ForYouViewModel
import app.foryou.OrderingViewModel
import app.store2.GetForYouAvailableStoresListUseCase
import app.store2.GetForYouStoresUseCase
import app.store2.GetNearbyStoresUseCase
import app.store2.GetPickUpBranchesUseCase
import app.store2.GetStoreCardUseCase
import app.store2.GetStorePickupPreparationUseCase
import app.store2.StoreCardsByIdUseCase
import app.store2.StoreTagsProvider
import app.store2.StoresProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    viewModel {
        AnnouncementViewModel(get())
    }
    factory { StoresProvider(get()) }
    factory { StoreTagsProvider(get()) }
    factory { GetForYouStoresUseCase(get(), get(), get()) }
    factory { GetStoreCardUseCase(get(), get()) }
    factory { StoreCardsByIdUseCase(get()) }
    factory { GetForYouAvailableStoresListUseCase(get(), get()) }
    factory { app.foryou.StoreMapper() }
    // The seven get() calls fill the constructor in order. Changing ForYouViewModel's parameters
    // means changing this count to match.
    viewModel { ForYouViewModel(get(), get(), get(), get(), get(), get(), get()) }
    factory { GetStorePickupPreparationUseCase(get()) }
    factory { GetPickUpBranchesUseCase(get(), get()) }
    factory { GetNearbyStoresUseCase(get()) }
    viewModel { OrderingViewModel(get(), get(), get(), get(), get(), get()) }
}
