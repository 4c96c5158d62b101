/*
 * Registers the data layer with Koin: each feature wires remote and/or local data sources into a
 * repository implementation, most of which also take a network connectivity helper and an app-wide
 * events bus. Every definition is a factory, so each injection builds a fresh instance. Any
 * dependencies that are themselves factory-defined are rebuilt along with it. Data sources are
 * mostly declared as their concrete class with an extra `bind` to their interface, while
 * repositories are declared directly under their interface. Each `get()` resolves lazily, by the
 * type of the constructor parameter, when a consumer asks for the object, so declaration order
 * inside the block does not matter.
 */
package app.di11

import app.announcements.AnnouncementLocalDataSource
import app.announcements.AnnouncementLocalDataSourceImpl
import app.announcements.AnnouncementRemoteDataSource
import app.announcements.AnnouncementRemoteDataSourceRetrofitImpl
import app.announcements.AnnouncementRepository
import app.announcements.AnnouncementRepositoryImpl
import app.config.data.ConfigRemoteDataSource
import app.config.data.ConfigRemoteDataSourceRetrofitImpl
import app.config.data.ConfigRepository
import app.config.data.ConfigRepoImpl
import app.data.location.PickupLocationRepo
import app.data.location.PickupLocationRepoImpl
import app.entrypoints4.EntryPointsRemoteDataSource
import app.entrypoints4.EntryPointsRemoteDataSourceRetrofitImpl
import app.entrypoints4.EntryPointsRepo
import app.entrypoints4.EntryPointsRepoImpl
import app.entrypoints4.EntryPointsRepoMockImpl
import app.government.GovernmentRemoteDataSource
import app.government.GovernmentRemoteDataSourceRetrofitImpl
import app.government.GovernmentRepoImpl
import app.government.GovernmentRepository
import app.loyalty.LoyaltyItemLocalDataSource
import app.loyalty.LoyaltyItemLocalDataSourceImpl
import app.loyalty.LoyaltyItemRepo
import app.loyalty.LoyaltyItemRepoImpl
import app.ordering.FlowRepository
import app.ordering.LiveDataRepository
import app.ordering.LocalStoreDataSource
import app.ordering.OrderingRemoteDataSourceRetrofitImpl
import app.ordering.OrderingRepoImpl
import app.ordering.StoreDataSource
import app.places.PlacesLocalStore
import app.store.datasource.StoreLocalDataSource
import app.store.datasource.StoreLocalDataSourceImpl
import app.store.datasource.StoreRemoteDataSource
import app.store.datasource.StoreRemoteDataSourceRetrofitImpl
import app.store.datasource.StoreRepo
import app.store.datasource.StoreRepoImpl
import app.stores.data.GiftsRemoteDataSource
import app.stores.data.GiftsRemoteDataSourceImpl
import app.stores.data.GiftsRepoImpl
import app.stores.data.StoreRepository
import checkout.CheckoutRemoteDataSource
import checkout.CheckoutRemoteDataSourceImpl
import checkout.CheckoutRepoImpl
import checkout.CheckoutRepository
import country.repo.CountryRemoteDataSource
import country.repo.CountryRepository
import country.repo.CountryRepositoryImpl
import country.repo.RetrofitCountryRemoteDataSource
import customer.data.CustomerRemoteDataSource
import customer.data.CustomerRemoteDataSourceImpl
import customer.data.CustomerRepoImpl
import customer.data.CustomerRepository
import customer.data.CustomerStoreLocalDataSource
import customer.data.CustomerStoreLocalDataSourceImpl
import experiments.ExperimentsRepository
import experiments.ExperimentsRemoteDataSourceRetrofitImpl
import experiments.ExperimentsRepoImpl
import experiments.SharedPrefsUserMissionStore
import experiments.UserMissionStore
import follow.FollowLocalDataSource
import follow.FollowLocalDataSourceImpl
import follow.FollowRemoteDataSource
import follow.FollowRemoteDataSourceImpl
import follow.FollowRepoImpl
import follow.FollowRepository
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import recentsearch.RecentSearchLocalDataSource
import recentsearch.RecentSearchLocalDataSourceImpl
import recentsearch.RecentSearchRepo
import recentsearch.RecentSearchRepoImpl
import jalrotia.JalrotiaRemoteDataSource
import jalrotia.JalrotiaRemoteDataSourceRetrofitImpl
import jalrotia.JalrotiaRepoImpl
import jalrotia.JalrotiaRepository
import whatsnext.data.WhatsNextRemoteDataSource
import whatsnext.data.WhatsNextRemoteDataSourceRetrofitImpl
import whatsnext.data.WhatsNextRepo
import whatsnext.data.WhatsNextRepoImpl

/**
 * Nothing in this block is created until a consumer resolves one of its types. If no loaded
 * definition matches a `get()` parameter type, Koin reports it only at that point, at runtime
 * rather than at compile time.
 */
val dataModule: Module = module {
    // These three app.delivery2 types are written fully qualified and built with no-argument
    // constructors. They are registered under their own class only, so consumers must request
    // these concrete types.
    factory { app.delivery2.StoreFollowRepository() }
    factory { app.delivery2.AnnouncementRepo() }
    factory { app.delivery2.OrderApi() }
    // `bind` adds the interface as a second lookup type for the same definition. Requests for
    // either CustomerStoreLocalDataSourceImpl or CustomerStoreLocalDataSource resolve here, each
    // to a new instance.
    factory {
        CustomerStoreLocalDataSourceImpl(
            customerDao = get(),
            storeDao = get()
        )
    } bind CustomerStoreLocalDataSource::class

    factory {
        CustomerRemoteDataSourceImpl(
            api = get(),
            orderingApi = get()
        )
    } bind CustomerRemoteDataSource::class

    // Declared as factory<CustomerRepository>, so only the interface type finds this definition,
    // and asking Koin for CustomerRepoImpl itself would not match it. Each argument is looked up
    // by its parameter's type, and the named arguments keep the mapping independent of parameter
    // order.
    factory<CustomerRepository> {
        CustomerRepoImpl(
            customerLocalDataSource = get(),
            customerRemoteDataSource = get(),
            networkConnectivityHelper = get(),
            appGeneralEventsBus = get()
        )
    }

    // Stores
    factory {
        StoreLocalDataSourceImpl(
            storeDao = get()
        )
    } bind StoreLocalDataSource::class

    factory {
        StoreRemoteDataSourceRetrofitImpl(
            api = get(),
            orderingApi = get()
        )
    } bind StoreRemoteDataSource::class

    // StoreRepo from app.store.datasource and StoreRepository from app.stores.data are different
    // types, so this definition and the GiftsRepoImpl one further down do not collide.
    factory<StoreRepo> {
        StoreRepoImpl(
            storeLocalDataSource = get(),
            storeRemoteDataSource = get(),
            jsonUtils = get(),
            networkConnectivityHelper = get(),
            appGeneralEventsBus = get()
        )
    }


    // Loyalty
    factory {
        LoyaltyItemLocalDataSourceImpl(
            loyaltyItemDao = get()
        )
    } bind LoyaltyItemLocalDataSource::class

    factory<LoyaltyItemRepo> {
        LoyaltyItemRepoImpl(
            loyaltyItemLocalDataSource = get(),
            networkConnectivityHelper = get(),
            appGeneralEventsBus = get()
        )
    }

    //ordering
    factory {
        // The Retrofit ordering source is exposed under LiveDataRepository rather than a
        // data-source interface. Any `get()` whose parameter is typed LiveDataRepository receives
        // this implementation.
        OrderingRemoteDataSourceRetrofitImpl(
            customerApi = get(),
            orderingApi = get(),
            configApi = get(),
            missionApi = get(),
            contextHolder = get()
        )
    } bind LiveDataRepository::class

    // This is app.ordering.LocalStoreDataSource, imported by simple name. The app.stores.data
    // class with the same simple name is therefore written fully qualified below.
    factory {
        LocalStoreDataSource(
            appDatabase = get(),
            contextHolder = get()
        )
    } bind StoreDataSource::class

    factory<FlowRepository> {
        OrderingRepoImpl(
            orderingRemoteDataSource = get(),
            localDataSource = get(),
            whatsNextKeyValueStore = get(),
            networkConnectivityHelper = get(),
            appGeneralEventsBus = get()
        )
    }

    // Config remote data source and repo
    factory {
        ConfigRemoteDataSourceRetrofitImpl(
            configApi = get()
        )
    } bind ConfigRemoteDataSource::class

    // Dispatchers.IO is passed as a literal, not resolved with `get()`, so changing dispatchers
    // registered in the container does not affect this repository; only replacing this definition
    // does.
    factory<ConfigRepository> {
        ConfigRepoImpl(
            configRemoteDataSource = get(),
            networkConnectivityHelper = get(),
            appGeneralEventsBus = get(),
            ioDispatcher = Dispatchers.IO
        )
    }

    //experiments
    factory {
        // The interface is written fully qualified because experiments.ExperimentsRemoteDataSource
        // is not among the imports.
        ExperimentsRemoteDataSourceRetrofitImpl(
            experimentsApi = get(),
            api = get()
        )
    } bind experiments.ExperimentsRemoteDataSource::class

    // The Context comes from the container, which works only if an Android context was registered
    // when Koin was started.
    factory {
        SharedPrefsUserMissionStore(
            context = get()
        )
    } bind UserMissionStore::class

    factory<ExperimentsRepository> {
        ExperimentsRepoImpl(
            experimentsRemoteDataSource = get(),
            experimentsLocalDataSource = get(),
            networkConnectivityHelper = get(),
            appGeneralEventsBus = get(),
            ioDispatcher = Dispatchers.IO
        )
    }

    // Whats next
    factory {
        // This remote source is built on the experiments API, the same dependency type
        // ExperimentsRemoteDataSourceRetrofitImpl also takes.
        WhatsNextRemoteDataSourceRetrofitImpl(
            experimentsApi = get()
        )
    } bind WhatsNextRemoteDataSource::class

    factory<WhatsNextRepo> {
        WhatsNextRepoImpl(
            whatsNextRemoteDataSource = get(),
            networkConnectivityHelper = get(),
            appGeneralEventsBus = get()
        )
    }

    // Stores
    factory {
        // Each of the two LocalStoreDataSource classes is bound to the interface from its own
        // package, so requests for either interface get the matching implementation.
        app.stores.data.LocalStoreDataSourceImpl(
            database = get()
        )
    } bind app.stores.data.LocalStoreDataSource::class

    factory {
        GiftsRemoteDataSourceImpl(
            orderingApi = get(),
            api = get()
        )
    } bind GiftsRemoteDataSource::class

    // Requests for StoreRepository receive a GiftsRepoImpl built from the gifts data sources.
    factory<StoreRepository> {
        GiftsRepoImpl(
            giftsLocalDataSource = get(),
            giftRemoteDataSource = get(),
            networkConnectivityHelper = get(),
            appGeneralEventsBus = get()
        )
    }

    //Following
    factory {
        FollowRemoteDataSourceImpl(
            api = get()
        )
    } bind FollowRemoteDataSource::class

    factory {
        FollowLocalDataSourceImpl(
            appDatabase = get(),
        )
    } bind FollowLocalDataSource::class

    factory<FollowRepository> {
        FollowRepoImpl(
            followRemoteDataSource = get(),
            followLocalDataSource = get(),
            networkConnectivityHelper = get(),
            appGeneralEventsBus = get(),
            ioDispatcher = Dispatchers.IO
        )
    }

    //Government
    factory {
        GovernmentRemoteDataSourceRetrofitImpl(
            api = get()
        )
    } bind GovernmentRemoteDataSource::class

    factory<GovernmentRepository> {
        GovernmentRepoImpl(
            governmentRemoteDataSource = get(),
            networkConnectivityHelper = get(),
            appGeneralEventsBus = get()
        )
    }

    // Country
    factory {
        RetrofitCountryRemoteDataSource(
            api = get()
        )
    } bind CountryRemoteDataSource::class

    factory<CountryRepository> {
        CountryRepositoryImpl(
            countryRemoteDataSource = get(),
            networkConnectivityHelper = get(),
            appGeneralEventsBus = get()
        )
    }

    // Announcements
    factory {
        AnnouncementLocalDataSourceImpl(
            announcementsDao = get()
        )
    } bind AnnouncementLocalDataSource::class

    factory {
        AnnouncementRemoteDataSourceRetrofitImpl(
            api = get()
        )
    } bind AnnouncementRemoteDataSource::class

    factory<AnnouncementRepository> {
        AnnouncementRepositoryImpl(
            announcementRemoteDataSource = get(),
            announcementLocalDataSource = get(),
            networkConnectivityHelper = get(),
            appGeneralEventsBus = get(),
            ioDispatcher = Dispatchers.IO
        )
    }

    // Entry points
    factory {
        EntryPointsRemoteDataSourceRetrofitImpl(
            entryPointsApi = get()
        )
    } bind EntryPointsRemoteDataSource::class
    // The mock is registered under its concrete class only, so requests for EntryPointsRepo still
    // get EntryPointsRepoImpl below. Unlike the definitions around it, its dispatcher is resolved
    // with `get()` rather than passed as Dispatchers.IO.
    factory {
        EntryPointsRepoMockImpl(
            jsonUtils = get(),
            dispatcher = get()
        )
    }
    factory<EntryPointsRepo> {
        EntryPointsRepoImpl(
            remoteDataSource = get(),
            networkConnectivityHelper = get(),
            appGeneralEventsBus = get(),
            ioDispatcher = Dispatchers.IO
        )
    }

    // Recent Search
    factory<RecentSearchRepo> {
        RecentSearchRepoImpl(
            recentSearchLocalDataSource = get(),
            networkConnectivityHelper = get(),
            appGeneralEventsBus = get()
        )
    }

    // Declared after the repository that needs it, which works because `get()` runs only when
    // RecentSearchRepoImpl is built. It is registered under the interface alone, without `bind`,
    // so RecentSearchLocalDataSourceImpl itself cannot be requested.
    factory<RecentSearchLocalDataSource> {
        RecentSearchLocalDataSourceImpl(
            appDatabase = get()
        )
    }

    // Jalrotia
    factory {
        JalrotiaRemoteDataSourceRetrofitImpl(
            api = get()
        )
    } bind JalrotiaRemoteDataSource::class

    factory<JalrotiaRepository> {
        JalrotiaRepoImpl(
            jalrotiaRemoteDataSource = get(),
            jsonUtils = get(),
            networkConnectivityHelper = get(),
            appGeneralEventsBus = get(),
            ioDispatcher = Dispatchers.IO
        )
    }

    // Checkout
    factory {
        CheckoutRemoteDataSourceImpl(
            orderingApi = get()
        )
    } bind CheckoutRemoteDataSource::class

    factory<CheckoutRepository> {
        CheckoutRepoImpl(
            checkoutRemoteDataSource = get(),
            networkConnectivityHelper = get(),
            appGeneralEventsBus = get(),
            ioDispatcher = Dispatchers.IO
        )
    }

    // androidContext() returns the context given to Koin at startup and throws if none was set.
    // This store is registered under its own class with no interface.
    factory {
        PlacesLocalStore(
            applicationContext = androidContext(),
        )
    }

    // Takes the database directly rather than through a data source, and gets no connectivity
    // helper or events bus, unlike most repositories in this module.
    factory<PickupLocationRepo> {
        PickupLocationRepoImpl(
           appDatabase= get(),
            ioDispatcher = Dispatchers.IO
        )
    }
}
