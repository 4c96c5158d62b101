/*
 * Registers StoreOpenViewModel through Koin's viewModel DSL, resolving its analytics manager and
 * event bus from the graph.
 */
package app.viewmodel.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import storeopen.StoreOpenViewModel

internal object ViewModelModuleDefinition {
    fun defineModule(module: Module) {
        module.viewModel { StoreOpenViewModel(analyticsManager = get(), appGeneralEventsBus = get()) }
    }
}
