/*
 * Runs a card payment from a pay button. initialize wires the card input views, builds a gateway
 * for the environment, and stores the request and listener. onPayClicked then either checks
 * payment status or validates the form and submits the payment through the gateway. A response
 * with a 3-D Secure checker URL starts ThreeDsActivity and registers a receiver that waits for its
 * result broadcast; any other response goes straight to the listener. initialize must run before
 * onPayClicked, because the lateinit views, environment and request are read there.
 */
package cardpayment.flow

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Build
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.payment.AppUtils
import app.payment.MessageUtils
import app.payment.ResponseMapper
import app.payment.ServiceFactory
import callbacks.PaymentCallback
import com.lannotix.fortpaymentsdk.domain.model.CardBrand
import com.lannotix.fortpaymentsdk.domain.model.ErrorEnum
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import com.lannotix.fortpaymentsdk.presentation.threeds.ThreeDsActivity
import com.lannotix.fortpaymentsdk.views.CardCvvView
import com.lannotix.fortpaymentsdk.views.CardExpiryView
import com.lannotix.fortpaymentsdk.views.CardHolderNameView
import com.lannotix.fortpaymentsdk.views.FortCardNumberView
import components.PayComponents
import fort.usecase.ProcessDataUseCase
import fort.usecase.ValidateDataUseCase
import gateway.PaymentGateway
import java.io.IOException
import tech.renlerex.shopx.R

/**
 * The button supplies the context used for network checks, receiver registration and starting
 * ThreeDsActivity, and it supplies the root view used for the offline message.
 */
class CardPaymentController(private val button: AppCompatButton) {
    private val context: Context = button.context
    private val resources: Resources = button.context.resources

    /**
     * Set by registerResultReceiver and removed after the first matching broadcast, so it covers
     * one 3-D Secure round trip.
     */
    private var resultReceiver: BroadcastReceiver? = null

    private var gateway: PaymentGateway? = null

    private lateinit var cardNumberView: FortCardNumberView
    private lateinit var cvvView: CardCvvView
    private lateinit var holderNameView: CardHolderNameView
    private lateinit var expiryView: CardExpiryView

    private var listener: PaymentCallback? = null

    private var isStatusCheck: Boolean = false
    /**
     * rememberCard is passed to processPayment, and tokenizeEnabled becomes isTokenized in the
     * built request.
     */
    var rememberCard: Boolean = false
    var tokenizeEnabled: Boolean = true

    lateinit var environment: String
    lateinit var request: FortRequest

    companion object {
        /**
         * Used both as the receiver's IntentFilter action and in the checks inside onReceive, so
         * the activity must broadcast with exactly this string.
         */
        val action: String = "com.lannotix.fortpaymentsdk.webview.threeds"
        private val tag: String = CardPaymentController::class.java.simpleName
    }

    /**
     * Each use case gets its own repository built from the same environment. gateway stays null
     * until initialize calls this, so the gateway?. calls before then do nothing.
     */
    private fun initGateway(environment: String) {
        val validateUseCase = ValidateDataUseCase(ServiceFactory.createRepository(environment))
        val processUseCase = ProcessDataUseCase(ServiceFactory.createRepository(environment))
        gateway = PaymentGateway(validateUseCase, processUseCase)
    }

    /**
     * All three views must pass, evaluated left to right with short-circuit. The holder name view
     * is not checked here.
     */
    private fun isFormValid(): Boolean {
        return cvvView.isValid() && cardNumberView.isValid() && expiryView.isExpiryValid()
    }

    private fun submitPayment() {
        // The views run their own validation before the form is checked, so each click validates
        // all three fields even when submission then stops.
        clearFields()

        if (!isFormValid()) return

        val sdkRequest = RequestFactory.buildRequest(
            context = context,
            fortCardNumberView = cardNumberView,
            fortCardCvvView = cvvView,
            fortCardHolderNameView = holderNameView,
            fortExpiryDateView = expiryView,
            isTokenized = tokenizeEnabled,
            originalRequest = request
        )

        // The stored request and the request built from the fields are both sent. Success goes
        // through handleResponse so that a 3-D Secure step can take over before the listener hears
        // anything.
        gateway?.processPayment(context, request, sdkRequest, rememberCard, object : PaymentCallback {
            override fun onSuccess(sdkResponse: SdkResponse) {
                handleResponse(sdkResponse)
            }

            override fun onCancel() {
                resetSession()
                listener?.onCancel()
            }

            override fun onError(sdkResponse: SdkResponse) {
                resetSession()
                listener?.onError(sdkResponse)
            }
        })
    }

    private fun clearFields() {
        cardNumberView.validate()
        cvvView.validate()
        expiryView.validateExpiry()
    }

    private fun handleResponse(sdkResponse: SdkResponse) {
        val checker3DsURL = sdkResponse.checker3DsURL
        // A null or empty URL means no 3-D Secure step, and the response is delivered as is.
        if (!checker3DsURL.isNullOrEmpty()) {
            // The receiver is registered before the activity starts, so its result broadcast has
            // somewhere to arrive.
            registerResultReceiver()
            // A missing token becomes an empty string. A stored value that is not a String would
            // throw at the cast below.
            val sdkToken = request.requestMap["sdk_token"] ?: ""
            ThreeDsActivity.start(context, sdkResponse.checker3DsURL, environment, sdkToken as String)
        } else {
            deliverResult(sdkResponse)
        }
    }

    private fun deliverResult(sdkResponse: SdkResponse) {
        listener?.onSuccess(sdkResponse)

        if (sdkResponse.isSuccess) {

        }
    }

    private fun registerResultReceiver() {
        resultReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    when {
                        // If a broadcast carries both extras, SUCCESS takes priority over FAILURE.
                        intent.action == action && intent.getSerializableExtra("SUCCESS") != null -> {
                            val sdkResponse =
                                intent.getSerializableExtra("SUCCESS") as SdkResponse
                            deliverResult(sdkResponse)
                        }

                        // A failure carries no response, so an error response is built from a
                        // plain IOException and the stored request.
                        intent.action == action && intent.getBooleanExtra("FAILURE", false) -> {
                            val sdkResponse =
                                RequestFactory.buildErrorResponse(
                                    context,
                                    IOException(),
                                    request
                                )
                            resetSession()
                            listener?.onError(sdkResponse)
                        }
                    }
                    // Runs after any broadcast with this action, even one with neither extra, so
                    // the receiver handles exactly one broadcast.
                    unregisterResultReceiver(context)
                }
            }

        val receiver = resultReceiver ?: return
        // RECEIVER_NOT_EXPORTED accepts only broadcasts sent from within this app.
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(action),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun unregisterResultReceiver(context: Context?) {
        val receiver = resultReceiver
        if (receiver != null && context != null) {
            context.unregisterReceiver(receiver)
        }
    }

    fun onPayClicked() {
        // When offline, the message is shown in the activity's content view and nothing is
        // validated or sent.
        if (!AppUtils.isNetworkConnected(context)) {
            MessageUtils.showNoConnection(button.rootView.findViewById(android.R.id.content), context)
            return
        }

        if (isStatusCheck) {
            // If the gateway refuses the status check, or is still null, an internal error is
            // reported and the listener is not called.
            if (gateway?.canCheckStatus(request) == true) {
                checkStatus()
            } else {
                ErrorReporter.report(
                    context,
                    request,
                    ErrorEnum.INTERNAL,
                    Exception(resources.getString(R.string.internal_error))
                )
            }
        } else {
            submitPayment()
        }
    }

    private fun checkStatus() {
        // Follows the same response path as submitPayment, so a status result can also lead to 3-D
        // Secure.
        gateway?.checkPaymentStatus(context, request, object : PaymentCallback {
            override fun onSuccess(sdkResponse: SdkResponse) {
                handleResponse(sdkResponse)
            }

            override fun onError(sdkResponse: SdkResponse) {
                resetSession()
                listener?.onError(sdkResponse)
            }

            override fun onCancel() {
                resetSession()
                listener?.onCancel()
            }
        })
    }

    private fun resetSession() {

    }

    /**
     * Views are assigned before they are set up, and the gateway is built before any click can use
     * it. The request and listener are stored last.
     */
    fun initialize(
        environment: String,
        request: FortRequest,
        payComponents: PayComponents,
        listener: PaymentCallback?
    ) {
        this.environment = environment
        this.cardNumberView = payComponents.card
        this.cvvView = payComponents.cvc
        this.expiryView = payComponents.expDate
        this.holderNameView = payComponents.cardName

        initGateway(environment)

        // Setup card number view
        val cardBrand =
            ResponseMapper.extractCardBrand(request.requestMap)
        cardNumberView.setup(environment, CardBrand.fromCodeOrNull(cardBrand))
        // The CVV view is given the card number view it works against.
        cvvView.setCardNumberView(cardNumberView)

        // Store request and listener
        this.request = request
        this.listener = listener

    }
}
