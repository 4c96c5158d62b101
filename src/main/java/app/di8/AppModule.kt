/*
 * Registers Koin bindings: OrderPager and StoreUiMapper are factories, so every lookup builds a
 * new one, with OrderPager given the FlowRepository resolved from the container.
 * CustomerTrackingViewModel is a Koin view model whose six dependencies are all resolved by type.
 */
package app.di8

import app.ordering.FlowRepository
import app.ordering4.OrderPager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import store.CustomerTrackingViewModel
import store.StoreUiMapper

val appModule: Module = module {
    factory { OrderPager(get<FlowRepository>()) }

    factory { StoreUiMapper() }

    viewModel {
        CustomerTrackingViewModel(
            orderPager = get(),
            orderCustomerFlow = get(),
            orderApi = get(),
            storeUiMapper = get(),
            userKeyValueStore = get(),
            featureSource = get()
        )
    }
}
