/*
 * Runs the repository's card validation for an SdkRequest and reports it as a StringResult stream,
 * because that call yields plain strings rather than SdkResponse objects.
 */
package fort.usecase

import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.model.StringResult
import io.reactivex.Observable
import fort.repository.FortRepository

class ValidateCardUseCase constructor(private val fortRepository: FortRepository) :
    UseCase<SdkRequest, Observable<StringResult>> {
    override fun execute(request: SdkRequest): Observable<StringResult> {
        // Wraps responses in Success, errors in Failure, and emits Loading first.
        return fortRepository.validateCard(request)
            .map(SuccessMapper)
            .onErrorReturn(FailureMapper)
            .startWith(StringResult.Loading)
    }

    private object SuccessMapper : Function1<String, StringResult> {
        override fun invoke(it: String) = StringResult.Success(it)
    }

    /**
     * An error becomes this single Failure item and the stream then completes normally, so
     * subscribers never get onError from validateCard.
     */
    private object FailureMapper : Function1<Throwable, StringResult> {
        override fun invoke(it: Throwable) = StringResult.Failure(it)
    }

}
