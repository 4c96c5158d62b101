/*
 * Builds SDK services for an environment name, each over a freshly made repository. Both public
 * factories go through createRepository, which wraps createLoggingGateway's FortSdkServiceImpl in
 * a LannotixSdkRepository. createService passes that repository through Complete3dsUseCase into
 * Complete3dsService. createRecurringService passes it through ValidateDataUseCase into
 * RecurringService.
 */
package app.payment

import com.lannotix.fortpaymentsdk.worker.SendLogsWorker
import fort.api.FortSdkService
import fort.api.FortSdkServiceImpl
import fort.network.ApiProvider
import fort.recurring.RecurringService
import fort.repository.FortRepository
import fort.threeds.Complete3dsService
import fort.usecase.Complete3dsUseCase
import fort.usecase.ValidateDataUseCase
import lannotix.LannotixSdkRepository

/**
 * Factory that creates the SDK services for a given environment.
 */
object ServiceFactory {
    /**
     * Shared JSON serializer instance.
     */
    val serializer = com.google.gson.Gson()

    @JvmStatic
    fun createService(environment: String): Complete3dsService {
      return Complete3dsService(Complete3dsUseCase(createRepository(environment)))
    }

    /**
     * Every gateway built here also passes the environment to SendLogsWorker.setEnvironment.
     */
    private fun createLoggingGateway(environment: String): FortSdkService {
        // This side effect runs on every service creation, before the API client is built.
        SendLogsWorker.setEnvironment(environment)
        return FortSdkServiceImpl(ApiProvider.create(environment))
    }
    @JvmStatic
    fun createRecurringService(environment: String): RecurringService {
        return RecurringService(ValidateDataUseCase(createRepository(environment)))
    }

    fun createRepository(environment: String): FortRepository {
        return LannotixSdkRepository(createLoggingGateway(environment))
    }
}
