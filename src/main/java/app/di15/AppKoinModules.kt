/*
 * Koin module that binds the app's shared services: ContextInitializer resolves to the Logout
 * object, LocationListener to a UserLocationUpdater built from an injected dependency, and the
 * rest are single shared instances.
 */
package app.di15

import app.analytics.Logout
import app.analytics.UserLocationUpdater
import android.location.Geocoder
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import app.push2.NotificationHelper
import app.store.BranchMapper
import app.util2.ContextHolder
import app.util2.ContextInitializer
import app.util2.EventFlow
import app.util2.LocationListener
import java.util.Locale

val module = module {
    single<ContextInitializer> {
        Logout
    }
    single<LocationListener> {
        UserLocationUpdater(get())
    }
    single {
        EventFlow.getInstance()
    }
    single {
        BranchMapper()
    }
    // This is a factory, so each injection gets a new Geocoder built with the default locale at
    // that moment; androidContext() needs Koin to have been started with an Android context.
    factory {
        Geocoder(androidContext(), Locale.getDefault())
    }
    single { ContextHolder(androidContext()) }
    single { NotificationHelper(androidContext()) }
}
