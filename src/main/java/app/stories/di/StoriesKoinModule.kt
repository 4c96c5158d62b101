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
    // Built inside the BrowseOrderingContainerFragment scope, not at the global level.
    scope<BrowseOrderingContainerFragment> {
        viewModel {
            StoriesViewModel(get())
        }
    }
}
