package app.onboarding.di

import app.analytics2.Analytics
import app.checkout.CheckoutPromoPager
import app.store.ui.CheckoutViewModel
import app.store.ui.StoreUiMapper
import entrypoints.domain.GetStoreUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object OnboardingModules {

    /**
     * All bindings are factories, so each injection creates a new instance. The view model's
     * location use case and event flow must come from another loaded module.
     */
    val module: Module = module {
        factory { CheckoutPromoPager(checkoutRepository = get()) }
        factory { StoreUiMapper() }
        factory {
            GetStoreUseCase(storeRepo = get())
        }
        viewModel {
            CheckoutViewModel(
                promoPager = get(),
                getStoreUseCase = get(),
                getLastLocationUseCase = get(),
                storeUiMapper = get(),
                analytics = Analytics.getInstance(),
                eventFlow = get()

            )
        }
    }
}
