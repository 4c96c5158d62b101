/*
 * Declares Koin bindings for the pickup-stores screen. RequestPager and PickupStoreMapper are
 * rebuilt on every injection, while MarkerFactory is one shared instance made from the application
 * context.
 */
package app.di2

import android.util.DisplayMetrics
import app.analytics.MarkerFactory
import app.config.FeatureSource
import app.ordering.FlowRepository
import app.paging.RequestPager
import app.pickup.PickupStoreMapper
import app.pickup.PickupStoresViewModel
import app.analytics2.Analytics
import app.util2.EventFlow
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    factory {
        RequestPager(get<FlowRepository>())
    }
    factory {
        PickupStoreMapper(get<MarkerFactory>())
    }
    // DisplayMetrics comes from the parameters passed at injection time, while the analytics
    // manager comes from Analytics.getInstance rather than from Koin.
    viewModel { (metrics: DisplayMetrics) ->
        PickupStoresViewModel(get<PickupStoreMapper>(), get<RequestPager>(), get<EventFlow>(), get<FeatureSource>(), metrics, analyticsManager = Analytics.getInstance())
    }
    single {
        MarkerFactory(androidApplication())
    }
}
