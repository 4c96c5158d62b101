/*
 * Runs the repository's validateData call for an SdkRequest and presents it as a Result stream of
 * Loading, one Success per SdkResponse, and at most one Failure.
 */
package fort.usecase

import com.lannotix.fortpaymentsdk.domain.model.Result
import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import io.reactivex.Observable
import fort.repository.FortRepository

/**
 * A [UseCase] for validating the [SdkRequest] data.
 */
class ValidateDataUseCase(private val fortRepository: FortRepository) :
    UseCase<SdkRequest, Observable<Result>> {
    /**
     * This chain matches ProcessDataUseCase except for the repository method, so subscribers can
     * handle both streams with the same Result handling.
     */
    override fun execute(request: SdkRequest): Observable<Result> {
        // Wraps responses in Success, errors in Failure, and emits Loading first.
        return fortRepository.validateData(request)
            .map(SuccessMapper)
            .onErrorReturn(FailureMapper)
            .startWith(Result.Loading)
    }

    private object SuccessMapper : Function1<SdkResponse, Result> {
        override fun invoke(it: SdkResponse) = Result.Success(it)
    }

    private object FailureMapper : Function1<Throwable, Result> {
        override fun invoke(it: Throwable) = Result.Failure(it)
    }

}
