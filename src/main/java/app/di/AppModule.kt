/*
 * Registers with Koin how to build the whatsnext presentation view models and the mappers, use
 * cases and pager they need. Helpers are factory definitions, so every lookup builds a new
 * instance. View models are built through Koin's view model DSL and kept by the Android
 * ViewModelStoreOwner that asks for them. Repositories, FeatureSource, EventFlow and the other
 * inputs obtained with get are not defined in this module, so they must be defined in the same
 * container or the lookup throws.
 */
package app.di

import app.analytics2.Analytics
import app.checkout.CheckoutPromoPager
import app.config.FeatureSource
import app.customer.stores.GetCustomerWithStoresUseCase
import app.customer.stores.GetGreatestOrClosestGiftWithStoreUseCase
import app.entrypoints5.StoreMapper
import app.loyalty.LoyaltyItemRepo
import app.prefs.UserKeyValueStore
import app.prefs.WhatsNextPromoTimerStore
import app.push2.NotificationHelper
import app.store.datasource.StoreRepo
import app.util2.EventFlow
import checkout.CheckoutRepository
import customer.data.CustomerRepository
import experiments.ExperimentsRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import whatsnext.presentation.BrandsListViewModel
import whatsnext.presentation.PromoUiMapper
import whatsnext.presentation.SharedReminderViewModel
import whatsnext.presentation.WhatsNextCountDownTimerViewModel
import whatsnext.presentation.WhatsNextGiftMapper
import whatsnext.presentation.WhatsNextGiftViewModel
import whatsnext.presentation.WhatsNextPromoViewModel
import whatsnext.presentation.WhatsNextReminderViewModel
import whatsnext.presentation.WhatsNextViewModel
import whatsnext.presentation.WhatsNextV5x1ViewModel
import whatsnext.presentation.WhatsNextViewModel3
import whatsnext.data.WhatsNextRepo

/**
 * Koin expects a lambda with a Module receiver, and this function object taking a Module is
 * accepted in its place. Its invoke runs once, when module below is built, and only records
 * definitions.
 */
private object ModuleDefinitions : (Module) -> Unit {
  override fun invoke(module: Module) {
    module.apply {
      // Declaration order is free because Koin resolves get calls only when an instance is
      // requested, so a factory can sit below the view model that uses it.
      factory {
        WhatsNextGiftMapper()
      }
      factory { PromoUiMapper() }
      // Each request returns a new use case around whatever CustomerRepository the container
      // resolves, so sharing of the repository depends on how it is defined.
      factory {
        val customerRepo = get<CustomerRepository>()
        GetCustomerWithStoresUseCase(customerRepo)
      }
      factory {
        val loyaltyItemRepo = get<LoyaltyItemRepo>()
        val storeRepo = get<StoreRepo>()
        GetGreatestOrClosestGiftWithStoreUseCase(loyaltyItemRepo, storeRepo)
      }
      factory {
        val checkoutRepo = get<CheckoutRepository>()
        CheckoutPromoPager(checkoutRepo)
      }
      factory { StoreMapper() }
      // Every view model block below fetches EventFlow, so none of them can be built unless an
      // EventFlow definition is loaded.
      viewModel {
        val featureSource = get<FeatureSource>()
        val eventFlow = get<EventFlow>()
        SharedReminderViewModel(featureSource, eventFlow)
      }
      viewModel {
        val customerWithStoresUseCase = get<GetCustomerWithStoresUseCase>()
        val experimentsDataSource = get<ExperimentsRepository>()
        val featureSource = get<FeatureSource>()
        val eventFlow = get<EventFlow>()
        WhatsNextViewModel(customerWithStoresUseCase, experimentsDataSource, featureSource, eventFlow)
      }
      // The mapper and use case come from the factories above, so each instance of this view model
      // gets its own fresh copies of both.
      viewModel {
        val mapper = get<WhatsNextGiftMapper>()
        val getGreatestOrClosestGiftWithStoreUseCase = get<GetGreatestOrClosestGiftWithStoreUseCase>()
        val eventFlow = get<EventFlow>()
        WhatsNextGiftViewModel(mapper, getGreatestOrClosestGiftWithStoreUseCase, eventFlow)
      }
      // PromoUiMapper is also requested by WhatsNextV5x1ViewModel and WhatsNextViewModel3. As a
      // factory, it is a separate instance in each.
      viewModel {
        val whatsNextRepo = get<WhatsNextRepo>()
        val whatsNextPromoTimerStore = get<WhatsNextPromoTimerStore>()
        val whatsNextPromoMapper = get<PromoUiMapper>()
        val featureSource = get<FeatureSource>()
        val eventFlow = get<EventFlow>()
        WhatsNextPromoViewModel(whatsNextRepo, whatsNextPromoTimerStore, whatsNextPromoMapper, featureSource, eventFlow)
      }
      viewModel {
        val notificationHelper = get<NotificationHelper>()
        val userKeyValueStore = get<UserKeyValueStore>()
        val eventFlow = get<EventFlow>()
        WhatsNextReminderViewModel(notificationHelper, userKeyValueStore, eventFlow)
      }
      viewModel {
        val eventFlow = get<EventFlow>()
        WhatsNextCountDownTimerViewModel(eventFlow)
      }
      // The eight lookups run in order. If any type lacks a definition, Koin throws before the
      // constructor runs and no view model is created.
      viewModel {
        val customerRepository = get<CustomerRepository>()
        val repo = get<WhatsNextRepo>()
        val experimentsDataSource = get<ExperimentsRepository>()
        val whatsNextPromoTimerStore = get<WhatsNextPromoTimerStore>()
        val whatsNextPromoMapper = get<PromoUiMapper>()
        val analytics = get<Analytics>()
        val featureSource = get<FeatureSource>()
        val eventFlow = get<EventFlow>()
        WhatsNextV5x1ViewModel(customerRepository, repo, experimentsDataSource, whatsNextPromoTimerStore, whatsNextPromoMapper, analytics, featureSource, eventFlow)
      }
      // CheckoutPromoPager is a factory wrapping CheckoutRepository, so each BrandsListViewModel
      // gets its own pager and no pager state is shared between instances.
      viewModel {
        val storeMapper = get<StoreMapper>()
        val checkoutPromoPager = get<CheckoutPromoPager>()
        val whatsNextPromoTimerStore = get<WhatsNextPromoTimerStore>()
        val eventFlow = get<EventFlow>()
        BrandsListViewModel(storeMapper, checkoutPromoPager, whatsNextPromoTimerStore, eventFlow)
      }
      // This takes the same eight dependencies, in the same order, as WhatsNextV5x1ViewModel. When
      // one of these two blocks changes, the other may need the same change.
      viewModel {
        val customerRepository = get<CustomerRepository>()
        val repo = get<WhatsNextRepo>()
        val experimentsDataSource = get<ExperimentsRepository>()
        val whatsNextPromoTimerStore = get<WhatsNextPromoTimerStore>()
        val whatsNextPromoMapper = get<PromoUiMapper>()
        val analytics = get<Analytics>()
        val featureSource = get<FeatureSource>()
        val eventFlow = get<EventFlow>()
        WhatsNextViewModel3(customerRepository, repo, experimentsDataSource, whatsNextPromoTimerStore, whatsNextPromoMapper, analytics, featureSource, eventFlow)
      }
    }
  }
}

/**
 * Nothing here is registered until this value is loaded into Koin.
 */
val module: Module = module(moduleDeclaration = ModuleDefinitions)
