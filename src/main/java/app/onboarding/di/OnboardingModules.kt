/*
 * Registers the onboarding dependencies in one Koin module. The factory entries give a new
 * CheckoutPromoPager, StoreUiMapper or GetStoreUseCase on each request. The two viewModel entries
 * build CheckoutViewModel and SurveyViewModel, and most of their constructor arguments are
 * resolved from the graph with get().
 */
package app.onboarding.di

import app.analytics2.Analytics
import app.checkout.CheckoutPromoPager
import app.store.ui.CheckoutViewModel
import app.store.ui.StoreUiMapper
import entrypoints.domain.GetStoreUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import survey.SurveyMapper
import survey.SurveyViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object OnboardingModules {

    val module: Module = module {
        factory { CheckoutPromoPager(checkoutRepo = get()) }
        factory { StoreUiMapper() }
        factory {
            GetStoreUseCase(storeRepo = get())
        }
        viewModel {
            // Analytics comes from its own getInstance() rather than the container, so each get()
            // here needs a definition in some loaded module, or resolution fails when the view
            // model is first created.
            CheckoutViewModel(
                getPaginatedValidPromoStoresUseCase = get(),
                getStoreDetailsUseCase = get(),
                getLastUserLocationUseCase = get(),
                checkoutMapper = get(),
                analyticsManager = Analytics.getInstance(),
                appGeneralEventsBus = get()

            )
        }
        viewModel {
            // SurveyMapper is built directly rather than resolved, so each SurveyViewModel gets
            // its own new mapper.
            SurveyViewModel(
                repo = get(),
                surveyMapper = SurveyMapper(),
                analyticsManager = Analytics.getInstance(),
                appGeneralEventBus = get()
            )
        }
    }
}
