package app.di13

import app.stores2.StoreRepository
import customer.data.CustomerStoreLocalDataSource
import customer.data.CustomerStoreLocalDataSourceImpl
import tech.renlerex.shopx.features.experimentOnBoardingJourney.ui.viewmodels.ExperimentOnBoardingJourneyViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val appModule = module {
    viewModel { ExperimentOnBoardingJourneyViewModel(get(), get(), get()) }
    // A new instance on every injection; bind also lets it be resolved by the
    // CustomerStoreLocalDataSource interface.
    factory { CustomerStoreLocalDataSourceImpl(get(), get()) } bind CustomerStoreLocalDataSource::class
    factory { StoreRepository(get()) }
    // The pickup and delivery repositories the payment and address view models take: the app's one instance each.
    single { app.delivery2.PickupRepository.getInstance() }
    single { app.delivery2.DeliveryRepository.getInstance() }
}
