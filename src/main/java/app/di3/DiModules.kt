package app.di3

import app.analytics2.Analytics
import app.data.location.PickupLocationRepo
import app.util2.EventFlow
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel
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
