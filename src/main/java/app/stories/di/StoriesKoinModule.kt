package app.stories.di

import app.delivery.BrowseOrderingContainerFragment
import app.missions.UserMissionViewModel as StoriesViewModel
import domain.ShopRepositoryUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val storiesModule = module {
    // factory creates a new ShopRepositoryUseCase for every injection.
    factory {
        ShopRepositoryUseCase(get())
    }
    // Global, so the host activity's store (sharedViewModel, the mission card) can build it.
    viewModel {
        StoriesViewModel(get())
    }
}
