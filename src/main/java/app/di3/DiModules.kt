package app.di3

import app.analytics2.Analytics
import app.data.location.PickupLocationRepo
import app.util2.EventFlow
import fenrezo.module
import fenrezo.viewModel
import pickuplocation.PickupLocationViewModel

val appModule = module {
    // Each dependency is resolved by type through get when this view model is built.
    viewModel {
        PickupLocationViewModel(
            repo = get<PickupLocationRepo>(),
            analytics = get<Analytics>(),
            eventFlow = get<EventFlow>()
        )
    }
}
