package cardpayment.flow

import android.content.Context
import app.payment.AppUtils
import com.lannotix.fortpaymentsdk.FortSdk
import com.lannotix.fortpaymentsdk.domain.model.ErrorEnum
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import com.lannotix.fortpaymentsdk.domain.model.FortSdkCache
import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import com.lannotix.fortpaymentsdk.exceptions.FortException
import com.lannotix.fortpaymentsdk.views.CardCvvView
import com.lannotix.fortpaymentsdk.views.CardExpiryView
import com.lannotix.fortpaymentsdk.views.CardHolderNameView
import com.lannotix.fortpaymentsdk.views.FortCardNumberView
import java.io.IOException
import java.util.Locale

/**
 * Builds the requests the card payment flow sends and the responses it reports on failure.
 */
object RequestFactory {

    /**
     * The merchant's request fields plus this device's id, info and the request language.
     */
    fun buildBaseRequest(context: Context, fortRequest: FortRequest?): SdkRequest {
        val requestMap = HashMap<String, Any?>(fortRequest?.requestMap ?: emptyMap())
        requestMap["device_id"] = AppUtils.getUniqueId(context)
        requestMap["device_info"] = AppUtils.buildDeviceInfo(context)
        requestMap["language"] = FortSdkCache.REQUEST_LANGUAGE
        return SdkRequest(requestMap = requestMap, sdkToken = requestMap["sdk_token"] as? String)
    }

    /**
     * The payment request: the base request plus the card form's values. The expiry date goes as
     * MMyy in Latin digits, like a saved card's, whatever the device's language.
     */
    fun buildRequest(
        context: Context,
        fortCardNumberView: FortCardNumberView,
        fortCardCvvView: CardCvvView,
        fortCardHolderNameView: CardHolderNameView,
        fortExpiryDateView: CardExpiryView,
        isTokenized: Boolean,
        originalRequest: FortRequest
    ): SdkRequest {
        val sdkRequest = buildBaseRequest(context, originalRequest)
        val requestMap = sdkRequest.requestMap
        requestMap["card_number"] = fortCardNumberView.cardNumber
        requestMap["card_security_code"] = fortCardCvvView.cvv
        requestMap["card_holder_name"] = fortCardHolderNameView.text?.toString().orEmpty().trim()
        requestMap["expiry_date"] = String.format(Locale.ROOT, "%02d%02d", fortExpiryDateView.month, fortExpiryDateView.year)
        requestMap["payment_option"] = fortCardNumberView.cardBrand.issuerName
        requestMap["remember_me"] = if (isTokenized) "YES" else "NO"
        return sdkRequest
    }

    /**
     * A failed response for a request that never got the gateway's answer: a connection error for
     * an IOException, an internal one otherwise.
     */
    fun buildErrorResponse(context: Context, throwable: Throwable, fortRequest: FortRequest?): SdkResponse {
        val errorType = when (throwable) {
            is IOException -> ErrorEnum.CONNECTION
            is FortException -> ErrorEnum.INTERNAL
            else -> ErrorEnum.EXTERNAL
        }
        val responseMap = HashMap<String, Any?>(fortRequest?.requestMap ?: emptyMap())
        responseMap["status"] = FortSdk.STATUS_FAILURE
        responseMap["response_message"] = throwable.message
        ErrorReporter.report(context, fortRequest, errorType, throwable)
        return SdkResponse(isSuccess = false, responseMap = responseMap, errorType = errorType)
    }
}
