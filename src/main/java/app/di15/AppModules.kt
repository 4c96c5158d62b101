package app.di15

import app.ordering3.BrowseOrderingContainerViewModel
import app.ordering3.CustomerMainViewModel
import app.ordering3.DeliveryAddressListViewModel
import app.ordering3.DeliveryAddressViewModel
import app.ordering3.FollowOnBoardingViewModel
import app.ordering3.PaymentViewModel
import app.ordering3.StoreMainViewModel
import app.ordering3.StoreMenuContainerViewModel
import app.transactions.TransactionsViewModel
import feature.FeatureViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import profile.CustomerViewModel
import referral2.ReferralViewModel
import simple.SimpleViewModel
import tech.renlerex.shopx.data.database.models.Store
import ui.pointsback.PointsBackPopupViewModel

/**
 * View model definitions of this module and the list of all Koin modules of the app.
 */
private val viewModelModule: Module = module {
    // BrowseOrderingContainerViewModel
    viewModel {
        // Each get() is resolved only when the view model is first requested, not at startup. A
        // missing definition therefore fails when the screen opens.
        BrowseOrderingContainerViewModel(
            flowRepository = get(),
            deliveryRepository = get(),
            experimentsRemoteDataSource = get(),
            gartaRenUiMapper = get(),
            featureConfig = get()
        )
    }

    // DeliveryAddressViewModel
    viewModel { params ->
        DeliveryAddressViewModel(
            deliveryRepository = get(),
            flowRepository = get(),
            deliveryMethod = params.get(0),
            storeId = params.get(1),
            userKeyValueStore = get(),
            storeRepository = get(),
            logger = get(),
            featureConfig = get()
        )
    }

    // PaymentViewModel
    viewModel { params ->
        PaymentViewModel(
            store = params.get<Store>(),
            flowRepository = get(),
            paymentRepository = get(),
            userKeyValueStore = get(),
            storeRepository = get(),
            featureConfig = get()
        )
    }

    // DeliveryAddressListViewModel
    viewModel {
        // androidContext() needs the Android context passed to Koin at startup, or creating this
        // view model throws.
        DeliveryAddressListViewModel(
            context = androidContext(),
            flowRepository = get()
        )
    }

    // StoreMainViewModel
    viewModel {
        StoreMainViewModel(
            flowRepository = get(),
            storeFollowRepository = get(),
            featureConfig = get(),
            eventFlow = get(),
            logger = get(),
            loyaltyItemsUseCase = get(),
            fetchStoresUseCase = get()
        )
    }

    // CustomerMainViewModel
    viewModel {
        CustomerMainViewModel(
            flowRepository = get(),
            orderConfigUseCase = get(),
            storeFollowRepository = get(),
            talroLixPromoTimerStore = get(),
            routingParser = get(),
            featureConfig = get()
        )
    }

    // StoreMenuContainerViewModel
    viewModel {
        StoreMenuContainerViewModel(
            flowRepository = get(),
            getStoreUseCase = get(),
            featureConfig = get()
        )
    }

    viewModel {
        // The viewModel definitions tie each instance to the requesting ViewModelStoreOwner, so
        // one screen reuses its instance across configuration changes.
        TransactionsViewModel(
            flowRepository = get(),
            featureConfig = get()
        )
    }
    viewModel {
        CustomerViewModel(
            flowRepository = get(),
            featureConfig = get()
        )
    }
    viewModel {
        PointsBackPopupViewModel(configRepository = get())
    }
    // SimpleViewModel takes no dependencies, so it can be created even when no other modules are
    // loaded.
    viewModel { SimpleViewModel() }
    viewModel {
        FollowOnBoardingViewModel(storeFollowRepository = get())
    }
    viewModel { FeatureViewModel(featureSource = get()) }
    viewModel {
        ReferralViewModel(
            referralDataStore = get(),
            eventFlow = get()
        )
    }
}

/**
 * Every module in this list is loaded into one Koin container, so a type declared in two of them
 * resolves by Koin's override rules and this order matters. viewModelModule is private, so this
 * list is its only way in.
 */
val modules: List<Module> = listOf(
    viewModelModule,
    app.stories.di.storiesModule,
    app.di7.module,
    app.di4.locationModule,
    app.di.module,
    app.di8.appModule,
    app.di3.appModule,
    app.di2.appModule,
    app.di5.module,
    app.di9.appModule,
    app.di10.module,
    app.di11.dataModule,
    app.di12.appModule,
    app.di14.DependencyModule.getModule(),
    store.di.getStoreModule(),
    app.store.di.storeModule,
    app.viewmodel.di.viewModelModule,
    app.onboarding.di.OnboardingModules.module,
    pickup.di.pickUpModule,
    app.di16.appModule
)
