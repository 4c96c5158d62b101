package app.payment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lannotix.fortpaymentsdk.FortSdk
import com.lannotix.fortpaymentsdk.domain.model.ErrorEnum
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse

/**
 * Turns the gateway's replies into SdkResponse objects and reads payment settings from a request map.
 */
object ResponseMapper {

    /**
     * A response made of the request's fields overlaid with the gateway's fields. A null
     * responseMap means the gateway sent nothing usable: the response then fails as an external
     * error.
     */
    fun buildResponse(responseMap: Map<String, Any?>?, requestMap: Map<String, Any?>): SdkResponse {
        val merged = HashMap<String, Any?>(requestMap)
        if (responseMap == null) {
            merged["status"] = FortSdk.STATUS_FAILURE
            return SdkResponse(isSuccess = false, responseMap = merged, errorType = ErrorEnum.EXTERNAL)
        }
        merged.putAll(responseMap)
        return SdkResponse(
            isSuccess = FortSdk.STATUS_SUCCESS.equals(merged["status"]?.toString(), ignoreCase = true),
            responseMap = merged,
            checker3DsURL = responseMap["3ds_url"]?.toString()
        )
    }

    /**
     * Parses the gateway's decrypted JSON reply; a reply that is not a JSON object gives the
     * failed response of buildResponse(null, ...).
     */
    fun parseResponse(gson: Gson, response: String?, requestMap: Map<String, Any?>): SdkResponse {
        val type = object : TypeToken<Map<String, Any?>>() {}.type
        val responseMap: Map<String, Any?>? = try {
            gson.fromJson<Map<String, Any?>>(response, type)
        } catch (e: RuntimeException) {
            null
        }
        return buildResponse(responseMap, requestMap)
    }

    /**
     * The requested payment option (card brand code such as "VISA"), or null when none is set.
     */
    fun getPaymentOption(requestMap: Map<String, Any?>?): String? =
        AppUtils.getStringValue(requestMap, "payment_option")

    fun extractCardBrand(requestMap: Map<String, Any?>?): String? = getPaymentOption(requestMap)

    /**
     * Whether the merchant lets the customer keep the card: the request's remember_me is "YES".
     */
    fun isRememberMeEnabled(requestMap: Map<String, Any?>?): Boolean =
        "YES".equals(AppUtils.getStringValue(requestMap, "remember_me"), ignoreCase = true)
}
