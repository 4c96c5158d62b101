/*
 * Registers a Koin view-model factory for the pickup-location screen, pulling its repository,
 * analytics and event bus from the same container.
 */
package app.di3

import app.analytics2.Analytics
import app.data.location.PickupLocationRepo
import app.util2.EventFlow
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel
import pickuplocation.PickupLocationViewModel

val appModule = module {
    viewModel {
        PickupLocationViewModel(
            locationsRepo = get<PickupLocationRepo>(),
            analyticsManager = get<Analytics>(),
            appGeneralEventsBus = get<EventFlow>()
        )
    }
}
