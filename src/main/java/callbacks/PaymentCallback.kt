package callbacks

import com.lannotix.fortpaymentsdk.domain.model.SdkResponse

/**
 * Outcome of a card payment. The pay flow reports through onSuccess, onError and onCancel; a
 * payment screen may instead implement onPaymentSuccess, onPaymentError and showLoading, which the
 * first two reach by default.
 */
interface PaymentCallback {
    fun onSuccess(sdkResponse: SdkResponse) = onPaymentSuccess(sdkResponse)

    fun onError(sdkResponse: SdkResponse) = onPaymentError(sdkResponse)

    fun onCancel() {}

    fun onPaymentSuccess(sdkResponse: SdkResponse) {}

    fun onPaymentError(sdkResponse: SdkResponse) {}

    fun showLoading() {}
}
