package app.di.main

import app.config.FeatureFlags
import app.config.FeatureSource
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * App-wide services: the remote feature switches (FeatureSource).
 */
object ServiceModule {
    val module: Module = module {
        single<FeatureSource> { FeatureFlags.SessionManagerCompanion }
    }
}
