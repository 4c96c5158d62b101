package app.di.context

import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext

/**
 * Starts the app's global Koin container and hands it to [appDeclaration] to be set up (logger,
 * Android context, modules). Fails when a container was already started.
 */
fun startKoin(appDeclaration: (KoinApplication) -> Unit): KoinApplication =
    GlobalContext.startKoin { appDeclaration(this) }
