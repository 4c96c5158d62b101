/*
 * Passes the whole SdkRequest to the repository's processData call and exposes it as a Result
 * stream, turning each SdkResponse into a state subscribers can show.
 */
package fort.usecase

import com.lannotix.fortpaymentsdk.domain.model.Result
import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import io.reactivex.Observable
import fort.repository.FortRepository

class ProcessDataUseCase(private val fortRepository: FortRepository) :
    UseCase<SdkRequest, Observable<Result>> {
    /**
     * An upstream error becomes one Failure item followed by normal completion, so subscribers
     * need no onError handler for repository failures.
     */
    override fun execute(request: SdkRequest): Observable<Result> {
        // Wraps responses in Success, errors in Failure, and emits Loading first.
        return fortRepository.processData(request)
            .map(SuccessMapper)
            .onErrorReturn(FailureMapper)
            .startWith(Result.Loading)
    }

    private object SuccessMapper : Function1<SdkResponse, com.lannotix.fortpaymentsdk.domain.model.Result> {
        override fun invoke(it: SdkResponse) = Result.Success(it)
    }

    private object FailureMapper : Function1<Throwable, com.lannotix.fortpaymentsdk.domain.model.Result> {
        override fun invoke(it: Throwable) = Result.Failure(it)
    }
}
