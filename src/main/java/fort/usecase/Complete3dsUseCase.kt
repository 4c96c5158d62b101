/*
 * Sends only the sdkToken and responseToken of a ThreeDsRequest to the repository and exposes the
 * call as a Result stream, so subscribers see states instead of a raw error signal.
 */
package fort.usecase

import com.lannotix.fortpaymentsdk.domain.model.Result
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import com.lannotix.fortpaymentsdk.domain.model.ThreeDsRequest
import io.reactivex.Observable
import fort.repository.FortRepository

class Complete3dsUseCase(private val fortRepository: FortRepository) :
    UseCase<ThreeDsRequest, Observable<Result>> {
    override fun execute(request: ThreeDsRequest): Observable<Result> {
        // Wraps responses in Success, errors in Failure, and emits Loading first.
        return fortRepository.complete3ds(request.sdkToken, request.responseToken)
            .map(SuccessMapper)
            .onErrorReturn(FailureMapper)
            .startWith(Result.Loading)
    }

    private object SuccessMapper : Function1<SdkResponse, com.lannotix.fortpaymentsdk.domain.model.Result> {
        override fun invoke(it: SdkResponse) = Result.Success(it)
    }

    /**
     * After an error, this one Failure item is emitted and the stream completes, so onError never
     * reaches subscribers.
     */
    private object FailureMapper : Function1<Throwable, Result> {
        override fun invoke(it: Throwable) = Result.Failure(it)
    }
}
