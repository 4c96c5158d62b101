/*
 * Declares a Koin module with two singletons: a NetworkLogger built as an ApiLogger, and the
 * shared Analytics instance.
 */
package app.modules

import app.analytics2.Analytics
import org.koin.core.module.Module
import app.network.cache.NetworkLogger
import analytics.ApiLogger
import koinmodule.createModule

object AppModule {
    val module: Module =
        createModule {
            // Bound as NetworkLogger, so consumers request that type, not ApiLogger.
            single<NetworkLogger> { 
                provideConfigService()
            }
            single { 
                Analytics.getInstance()
            }
        }

    private fun provideConfigService(): NetworkLogger = createConfigService()

    private fun createConfigService(): NetworkLogger = ApiLogger()
}
