package gateway

import android.content.Context
import callbacks.PaymentCallback
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import com.lannotix.fortpaymentsdk.domain.model.Result
import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import cardpayment.flow.RequestFactory
import fort.usecase.ProcessDataUseCase
import fort.usecase.ValidateDataUseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs card payments and status checks against the gateway and reports each outcome on the main
 * thread: loading first, then success (paid, or a 3-D Secure step to take) or error.
 */
class PaymentGateway(
    private val validateDataUseCase: ValidateDataUseCase,
    private val processDataUseCase: ProcessDataUseCase
) {

    fun processPayment(
        context: Context,
        request: FortRequest,
        sdkRequest: SdkRequest,
        rememberCard: Boolean,
        callback: PaymentCallback
    ) {
        deliver(context, request, processDataUseCase.execute(sdkRequest), callback)
    }

    /** A status can only be asked for a payment the gateway knows, i.e. one with an sdk_token. */
    fun canCheckStatus(request: FortRequest): Boolean = request.requestMap["sdk_token"] != null

    fun checkPaymentStatus(context: Context, request: FortRequest, callback: PaymentCallback) {
        val sdkRequest = RequestFactory.buildBaseRequest(context, request)
        deliver(context, request, validateDataUseCase.execute(sdkRequest), callback)
    }

    private fun deliver(context: Context, request: FortRequest, results: Observable<Result>, callback: PaymentCallback) {
        results.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                when (result) {
                    is Result.Loading -> callback.showLoading()
                    is Result.Success ->
                        if (result.response.isSuccess || !result.response.checker3DsURL.isNullOrEmpty()) {
                            callback.onSuccess(result.response)
                        } else {
                            callback.onError(result.response)
                        }
                    is Result.Failure ->
                        callback.onError(RequestFactory.buildErrorResponse(context, result.throwable, request))
                }
            }
    }
}
