/*
 * Koin module for the pickup map: MarkerFactory is shared as a single instance, while the use
 * cases and mapper are created anew on each request.
 */
package di.modules

import android.util.DisplayMetrics
import app.analytics.MarkerFactory
import app.pickup3.GetLocationAddressUseCase
import app.pickup3.GetMapPickUpStoresUseCase
import app.pickup3.ShouldFetchNewMapDataUseCase
import app.pickup3.StoreListUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pickupmap.presentation.PickupMapMapper
import pickupmap.presentation.PickupMapViewModel

val AppModules = module {

    single { MarkerFactory(androidApplication()) }

    factory { GetMapPickUpStoresUseCase(get(), get()) }
    factory { ShouldFetchNewMapDataUseCase() }
    factory { GetLocationAddressUseCase(get()) }
    factory { StoreListUseCase(get()) }
    factory { PickupMapMapper(androidApplication(), get()) }

    // Callers must pass DisplayMetrics as a parameter when requesting this view model; Koin
    // resolves the other six arguments by type.
    viewModel { (displayMetrics: DisplayMetrics) ->
        PickupMapViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            displayMetrics
        )
    }
}
