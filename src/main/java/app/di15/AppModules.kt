/*
 * Declares Koin view-model definitions for the ordering, pickup, profile, referral and related
 * screens, and gathers them with the app's other Koin modules into one list. Each definition
 * builds its view model only when a screen requests it, pulling collaborators through get() from
 * whichever module in that list provides them. Two definitions also read caller-supplied
 * parameters. The delivery-address view model takes two positional values, sub-district id then
 * branch id. The payment view model takes a Store looked up by type, so callers must pass values
 * in exactly that form.
 */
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
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import pickup.NearestBranchUseCase
import pickup3.NearestBranchLoaderViewModel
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
        // Each get() resolves by the constructor parameter's type when the view model is created;
        // if no module in the combined list provides that type, Koin fails at this point, when a
        // screen first asks for it, not at app startup.
        BrowseOrderingContainerViewModel(
            orderingRepo = get(),
            lannoTixRepo = get(),
            experimentsRepo = get(),
            jalrotiaReminderMapper = get(),
            appRemoteConfig = get()
        )
    }

    // DeliveryAddressViewModel
    viewModel { params ->
        DeliveryAddressViewModel(
            deliveryRepo = get(),
            orderingRepo = get(),
            subDistrictId = params.get(0),
            branchId = params.get(1),
            userKeyValueStore = get(),
            followOnBoardRepository = get(),
            analyticsManager = get(),
            appRemoteConfig = get()
        )
    }

    // PaymentViewModel
    viewModel { params ->
        PaymentViewModel(
            store = params.get<Store>(),
            orderingRepo = get(),
            pickupRepository = get(),
            userKeyValueStore = get(),
            followOnBoardRepository = get(),
            appRemoteConfig = get()
        )
    }

    // DeliveryAddressListViewModel
    viewModel {
        // androidApplication() needs the Android context registered when Koin was started; without
        // it this definition throws as soon as the view model is requested.
        DeliveryAddressListViewModel(
            application = androidApplication(),
            orderingRepo = get()
        )
    }

    // StoreMainViewModel
    viewModel {
        StoreMainViewModel(
            orderingRepo = get(),
            followOnBoardRepository = get(),
            appRemoteConfig = get(),
            appGeneralEventsBus = get(),
            analyticsManager = get(),
            getNextGiftUseCase = get(),
            ratingUseCase = get()
        )
    }

    // CustomerMainViewModel
    viewModel {
        CustomerMainViewModel(
            orderingRepo = get(),
            getOrderingInfoDataUseCase = get(),
            followOnBoardRepository = get(),
            whatsNextKeyValueStore = get(),
            referralRoutingDataMapper = get(),
            appRemoteConfig = get()
        )
    }

    // StoreMenuContainerViewModel
    viewModel {
        StoreMenuContainerViewModel(
            orderingRepo = get(),
            getStoreDetailsUseCase = get(),
            remoteConfig = get()
        )
    }

    // NearestBranchLoaderViewModel (the store menu's nearest-branch step) and its use case
    factory { NearestBranchUseCase(get()) }
    // NearestBranchUseCase is registered just above as a factory, so each creation of this view
    // model receives a new use case instance rather than a shared one.
    viewModel {
        NearestBranchLoaderViewModel(
            nearestBranchUseCase = get(),
            isoCountryCodeUseCase = get(),
            lastUserLocationUseCase = get(),
            newToOldStoreMapper = get(),
            appGeneralEventsBus = get()
        )
    }

    // Like every viewModel definition here, the instance is tied to the requesting screen's
    // ViewModelStoreOwner, so it survives configuration changes and is cleared with that owner.
    viewModel {
        TransactionsViewModel(
            flowRepository = get(),
            featureConfig = get()
        )
    }
    viewModel {
        CustomerViewModel(
            orderingRepo = get(),
            appRemoteConfig = get()
        )
    }
    viewModel {
        PointsBackPopupViewModel(configRepository = get())
    }
    viewModel { SimpleViewModel() }
    viewModel {
        FollowOnBoardingViewModel(followOnBoardRepository = get())
    }
    // featureSource has no definition in this module, so its provider must come from one of the
    // modules in the list below.
    viewModel { FeatureViewModel(featureSource = get()) }
    viewModel {
        ReferralViewModel(
            referralDataManager = get(),
            appGeneralEventsBus = get()
        )
    }
}

/**
 * Koin receives this list as a whole, and definitions here call get() for types declared in the
 * other modules, so dropping an entry compiles fine but breaks view-model creation at runtime.
 * Calls such as getModule() run once, when this top-level property is first initialized.
 */
val modules: List<Module> = listOf(
    viewModelModule,
    app.stories.di.storiesModule,
    app.di7.module,
    app.di4.locationModule,
    app.di.module,
    app.di8.appModule,
    app.di3.appModule,
    di.modules.AppModules,
    app.di2.appModule,
    app.di5.getModule(),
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
