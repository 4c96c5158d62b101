package pickup.di

import store.fetch.FetchStoresUseCase
import org.koin.dsl.module

/**
 * Koin module for the pick-up feature.
 */
val pickUpModule = module {

    // factory builds a new instance per injection, so no state is shared.
    factory {
        FetchStoresUseCase(get())
    }

}
