/*
 * Koin module whose factories build a new InitialActivityViewModel or EmptyStateViewModel on each
 * request, resolving every dependency from the container except analytics, taken from
 * Analytics.getInstance().
 */
package app.di4

import app.analytics2.Analytics
import org.koin.dsl.module
import signup.EmptyStateViewModel
import signup.InitialActivityViewModel


val locationModule = module {
    factory { InitialActivityViewModel(
        orderingRepo = get(),
        analyticsManager = Analytics.getInstance(),
        appRemoteConfig = get(),
        referralRoutingDataMapper = get(),
        referralDataManager = get(),
        appGeneralEventsBus = get(),
    ) }
    factory { EmptyStateViewModel(get()) }
}
