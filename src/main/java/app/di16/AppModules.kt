/*
 * Builds a Koin dependency module that wires analytics, recent-search helpers, store-search and
 * customer use cases into two view models. Analytics is held once, the other helpers are created
 * fresh on each request, and the view models are resolved per owner. Repositories and other types
 * fetched with get must be defined in some loaded module.
 */
package app.di16

import app.analytics2.Analytics
import app.entrypoint.GetLastLocationUseCase
import app.explore.ExploreExperimentViewModel
import app.explore.RecentSearchMapper
import app.explore.RecentSearchViewModel
import app.store.datasource.StoreRepo
import app.usecase2.GetCustomerCountryCodeUseCase
import app.usecase2.GetRecentSearchesUseCase
import app.usecase2.RecentSearchRepoHolder
import app.usecase2.SaveRecentSearchUseCase
import app.usecase2.StoreSearchUseCase
import app.util2.EventFlow
import customer.data.CustomerRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import recentsearch.RecentSearchRepo
import store.follow.StoreFollowUseCase

val appModule = module {
    // Koin creates this on first request and then reuses that same instance.
    single<Analytics> {
        Analytics.getInstance()
    }

    // With factory, each get receives a new instance.
    factory {
        RecentSearchMapper()
    }

    factory {
        StoreSearchUseCase(
            storeRepo = get<StoreRepo>()
        )
    }

    factory {
        RecentSearchRepoHolder(
            recentSearchRepo = get<RecentSearchRepo>()
        )
    }

    factory {
        GetRecentSearchesUseCase(
            recentSearchRepo = get<RecentSearchRepo>()
        )
    }

    factory {
        SaveRecentSearchUseCase(
            recentSearchRepo = get<RecentSearchRepo>()
        )
    }

    factory {
        GetCustomerCountryCodeUseCase(
            get<CustomerRepository>()
        )
    }

    // Arguments are positional, so their order must match the constructor's parameter order.
    viewModel {
        ExploreExperimentViewModel(
            get<StoreSearchUseCase>(),
            get<StoreFollowUseCase>(),
            get<SaveRecentSearchUseCase>(),
            get<GetLastLocationUseCase>(),
            get<RecentSearchMapper>(),
            get<GetCustomerCountryCodeUseCase>(),
            get<Analytics>(),
            get<EventFlow>()
        )
    }

    // The use case is a factory, so this view model gets its own instance.
    viewModel {
        RecentSearchViewModel(
            get<GetRecentSearchesUseCase>()
        )
    }
}
