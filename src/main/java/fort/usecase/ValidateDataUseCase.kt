package fort.usecase

import com.lannotix.fortpaymentsdk.domain.model.Result
import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import qh.e_2
import repository.FortRepository

/**
 * A [UseCase] for validating the [SdkRequest] data.
 */
class ValidateDataUseCase(private val fortRepository: FortRepository) :
    UseCase<SdkRequest, e_2<Result>> {
    /**
     * Same chain as ProcessDataUseCase; only the repository call, validateData, differs.
     */
    override fun execute(request: SdkRequest): e_2<Result> {
        // Wraps responses in Success, errors in Failure, and emits Loading first.
        return fortRepository.validateData(request)
            .n(SuccessMapper)
            .q(FailureMapper)
            .t(Result.Loading)
    }

    private object SuccessMapper : Function1<SdkResponse, Result> {
        override fun invoke(it: SdkResponse) = Result.Success(it)
    }

    /**
     * Stateless singletons, so each execute call reuses these mappers; Failure keeps the original
     * Throwable.
     */
    private object FailureMapper : Function1<Throwable, Result> {
        override fun invoke(it: Throwable) = Result.Failure(it)
    }

}
