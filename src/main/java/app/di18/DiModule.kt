/*
 * Declares a Koin module that makes a new StoreExploreMapper per request and builds
 * ExploreViewModel from six injected dependencies.
 */
package app.di18

import app.explore2.ExploreViewModel
import app.explore2.StoreExploreMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

object DiModule {
    val module: Module = module {
        factoryOf(::StoreExploreMapper)
        viewModel { ExploreViewModel(get(), get(), get(), get(), get(), get()) }
    }
}
