/*
 * Registers a Koin module that builds the follow helper, the store-follow use case and the follow
 * view model, all backed by FollowRepository, and exposes it through getModule.
 */
package app.di5

import app.analytics2.Analytics
import app.config.FeatureSource
import app.followstore.FollowStoreViewModel
import app.util2.EventFlow
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import follow.FollowRepository
import store.follow.FollowStatusHelper
import store.follow.StoreFollowUseCase

private val module: Module = module {

    // Factory definitions create a new instance on each request, so view models never share a
    // helper or use case.
    factory { FollowStatusHelper(get<FollowRepository>()) }

    // UseCase
    factory { StoreFollowUseCase(get<FollowRepository>()) }

    // ViewModel

    viewModel<FollowStoreViewModel> {
        FollowStoreViewModel(
            repository = get<FollowRepository>(),
            followStoreUseCase = get<StoreFollowUseCase>(),
            appRemoteConfig = get<FeatureSource>(),
            appGeneralEventsBus = get<EventFlow>(),
            analyticsManager = Analytics.getInstance()
        )
    }

}

fun getModule(): Module = module
