/*
 * Runs a card payment through the LannoTix SDK in asynchronous steps. setActive shows loading and
 * fetches the active cart; on success requestPayment submits the device id and store id, stores
 * the returned gateway and launches the SDK with a PURCHASE request built from the token, amount,
 * currency, email and registration id. An SDK success adds the gateway to the response and sends
 * it to createOrder, whose card goes to onCardAdded or cardEvents depending on active. Loading,
 * messages and cards are published through SingleLiveEvent fields, and onActivityResult passes the
 * host's results on to the SDK callback manager.
 */
package app.analytics

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.delivery2.OrderApi
import app.payment2.PaymentCard
import app.util2.CommonUtils
import app.livedata.SingleLiveEvent
import com.lannotix.fortpaymentsdk.FortSdk
import com.lannotix.fortpaymentsdk.callbacks.FortCallBackManager
import com.lannotix.fortpaymentsdk.callbacks.FortInterfaces
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import payment.registration.PaymentCardRegistrationResponse
import tech.renlerex.shopx.R

class LannoTixCheckout private constructor(
    private val activity: FragmentActivity,
    private val lannoTixRepo: OrderApi,
    private val storeId: String?
) {

    /**
     * PURCHASE's name is sent as the command value in the SDK request map.
     */
    enum class LannoTixCommand {
        PURCHASE
    }

    /**
     * Each constant's name, lowercase as written, is used verbatim as a key in the SDK request and
     * response maps, so renaming a constant changes the key.
     */
    enum class FortParam {
        command,
        customer_email,
        currency,
        amount,
        language,
        merchant_reference,
        sdk_token,
        payment_gateway,
        response_message
    }

    /**
     * Set in init from the SDK, or the literal android_id when the SDK returns null, and sent with
     * each submitDeviceInfo call.
     */
    private lateinit var deviceId: String
    /**
     * Holds the gateway from the last successful submitDeviceInfo.
     */
    private lateinit var currentGateway: String
    /**
     * Created once in init and shared by launchSdk and onActivityResult.
     */
    private lateinit var fortCallback: FortCallBackManager

    val loadingState = SingleLiveEvent<Boolean>()
    val messages = SingleLiveEvent<TextSource>()
    val cardEvents = SingleLiveEvent<PaymentCard>()
    /**
     * The default does nothing; the caller replaces it to receive cards while active is true.
     */
    var onCardAdded: (PaymentCard) -> Unit = {}

    /**
     * Chooses where an added card goes: onCardAdded when true, cardEvents otherwise.
     */
    private var active = false

    init {
        initCallback()
        initDeviceId()
    }

    /* ----------------------------
       Activation & Entry Point
       ---------------------------- */

    fun setActive(enabled: Boolean) {
        // Every call, even with false, shows loading and starts a new cart fetch, and the flag is
        // read later when the card arrives.
        active = enabled
        showLoading()
        observeRequests()
    }

    private fun observeRequests() {
        lannoTixRepo.fetchActiveCart { response ->
            if (response.isSuccess()) {
                // Success and error are checked independently, so a response that is neither
                // leaves loading shown with no message.
                requestPayment(response.peekData())
            }
            if (response.isError()) {
                showConnectionError()
            }
        }
    }

    /* ----------------------------
       Card Handling
       ---------------------------- */

    private fun addCard(paymentParams: Map<String, Any?>) {
        // On success loading ends, a success message is posted, and the card is routed by the
        // active flag as it stands at that moment, not as it was when setActive was called.
        lannoTixRepo.createOrder(paymentParams) { response ->
            if (response.isSuccess()) {
                hideLoading()
                messages.setValue(
                    ResourceText(R.string.add_card_successfully)
                )

                if (active) {
                    onCardAdded(response.peekData().card)
                } else {
                    cardEvents.setValue(response.peekData().card)
                }
            }

            if (response.isError()) {
                showConnectionError()
            }
        }
    }

    /* ----------------------------
       SDK Flow
       ---------------------------- */

    private fun launchSdk(params: Map<String, Any?>) {

        val request = FortRequest().apply {
            setRequestMap(params)
        }

        // The SDK reports back through the three overrides. onCancel and onFailure only end loading,
        // onFailure also shows the response_message, and onSuccess continues to card creation.
        FortSdk.getInstance().registerCallback(
            activity,
            request,
            "https://checkout.lannotix.com",
            5,
            fortCallback,
            false,
            object : FortInterfaces.OnTnxProcessed {

                override fun onCancel(
                    requestParams: Map<String, Any?>,
                    fortResponse: Map<String, Any?>
                ) {
                    hideLoading()
                }

                override fun onFailure(
                    requestParams: Map<String, Any?>,
                    fortResponse: Map<String, Any?>
                ) {
                    hideLoading()
                    messages.setValue(
                        TextLabel(fortResponse[FortParam.response_message.name].toString())
                    )
                }

                override fun onSuccess(
                    requestParams: Map<String, Any?>,
                    fortResponse: Map<String, Any?>
                ) {
                    // Only the success path reaches createOrder, carrying the SDK response plus
                    // the gateway chosen earlier.
                    val enriched = addGateway(fortResponse)
                    addCard(enriched)
                }
            }
        )
    }

    /* ----------------------------
       Request Builders
       ---------------------------- */

    private fun buildRequestParams(
        sdkToken: String,
        customerEmail: String,
        currency: String,
        amount: String,
        merchantReference: String
    ): Map<String, Any> {

        // The registration id from the cart becomes merchant_reference, and the language comes
        // from the app setting rather than from the server response.
        val map = HashMap<String, Any>()
        map[FortParam.command.name] =
            LannoTixCommand.PURCHASE.name
        map[FortParam.customer_email.name] = customerEmail
        map[FortParam.currency.name] = currency
        map[FortParam.amount.name] = amount
        map[FortParam.language.name] =
            CommonUtils.getAppLanguage(activity)
        map[FortParam.merchant_reference.name] =
            merchantReference
        map[FortParam.sdk_token.name] = sdkToken

        return map
    }

    private fun addGateway(
        responseMap: Map<String, Any?>
    ): Map<String, Any> {

        // The SDK response map is extended in place
        val map = responseMap as HashMap<String, Any>
        // Attaches the gateway the server named for this payment, so the order call receives it
        // along with the SDK fields.
        map[FortParam.payment_gateway.name] = currentGateway
        return map
    }

    /* ----------------------------
       Helpers
       ---------------------------- */

    private fun showConnectionError() {
        hideLoading()
        messages.setValue(
            ResourceText(R.string.failed_to_connect_internet)
        )
    }

    /**
     * A null intent is dropped without reaching the SDK callback manager.
     */
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        if (intent != null) {
            fortCallback.onActivityResult(requestCode, resultCode, intent)
        }
    }

    private fun initCallback() {
        fortCallback = FortCallBackManager.Factory.create()
    }

    private fun initDeviceId() {
        deviceId = FortSdk.getDeviceId(activity)
            ?: "android_id"
    }

    private fun hideLoading() {
        loadingState.setValue(false)
    }

    private fun showLoading() {
        loadingState.setValue(true)
    }

    private fun requestPayment(
        paymentCard: PaymentCardRegistrationResponse
    ) {
        lannoTixRepo.submitDeviceInfo(deviceId, storeId) { response ->
            if (response.isSuccess()) {
                val data = response.peekData()
                currentGateway = data.paymentGateway

                val params = buildRequestParams(
                    data.sdkToken,
                    paymentCard.email,
                    data.currency,
                    data.amount,
                    paymentCard.registeration_id
                )

                // The SDK is launched only after currentGateway is assigned, which keeps the
                // lateinit read in addGateway valid.
                launchSdk(params)
            }

            if (response.isError()) {
                showConnectionError()
            }
        }
    }

    /* ----------------------------
       Factory
       ---------------------------- */

    companion object Factory {

        /**
         * The constructor is private, so instances are made only through this factory.
         */
        fun create(
            activity: FragmentActivity,
            lannoTixRepo: OrderApi,
            storeId: String?
        ): LannoTixCheckout {
            return LannoTixCheckout(
                activity,
                lannoTixRepo,
                storeId
            )
        }
    }
}
