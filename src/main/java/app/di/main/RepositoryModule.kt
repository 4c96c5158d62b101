package app.di.main

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Repositories and local data sources that the other modules do not declare: those of app.di13,
 * with the view models of di.module, app.di17 and app.di18 that use them.
 */
object RepositoryModule {
    val module: Module = module {
        includes(app.di13.appModule, di.module.appModule, app.di17.viewModelModule, app.di18.DiModule.module)
    }
}
