/*
 * Registers the given Android context in the Koin container as a single definition, and installs
 * an Android logger at a chosen level. Both extensions return the same KoinApplication, so calls
 * can be chained in a startup block.
 */
package app.di6

import android.app.Application
import android.content.Context
import org.koin.android.logger.AndroidLogger
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level
import org.koin.dsl.binds
import org.koin.dsl.module

@OptIn(KoinInternalApi::class)
fun KoinApplication.androidContext(androidContext: Context): KoinApplication {
    val coreRegistry = koin
    if (coreRegistry.logger.isAt(Level.INFO)) {
        coreRegistry.logger.info("[init] declare Android Context")
    }
    // An Application is bound under both Context and Application, so a lookup by either type
    // returns the same instance. Any other Context is registered under Context only.
    if (androidContext is Application) {
        coreRegistry.loadModules(
            listOf(
                module(moduleDeclaration = {
                    // A root-scope single, instantiated eagerly only when the module is flagged
                    // created-at-start.
                    single<Application> { androidContext } binds arrayOf(Context::class, Application::class)
                })
            )
        )
    } else {
        coreRegistry.loadModules(
            listOf(
                module(moduleDeclaration = {
                    single<Context> { androidContext }
                })
            )
        )
    }
    return this
}

@OptIn(KoinInternalApi::class)
fun KoinApplication.setLogLevel(level: Level): KoinApplication {
    koin.setupLogger(AndroidLogger(level))
    return this
}
