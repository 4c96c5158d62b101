package app.di.services

import app.ordering5.CustomerOrderingContainerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * View models of the ordering and payment container screens that no other module declares.
 */
object PaymentModule {
    val module: Module = module {
        viewModel { CustomerOrderingContainerViewModel() }
    }
}
