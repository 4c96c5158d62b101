/*
 * Turns a client-side error into a log request and sends it through SendLogsWorker. The request
 * starts from RequestFactory's base request and gains the error kind and message. EXTERNAL and
 * CONNECTION errors add the stack trace as the description, INTERNAL adds the message again, and
 * other kinds add none. Logs are sent only when the FortRequest carries an sdk_token.
 */
package cardpayment.flow

import android.content.Context
import com.lannotix.fortpaymentsdk.domain.model.ErrorEnum
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.worker.SendLogsWorker

object ErrorReporter {

    fun report(
        context: Context,
        fortRequest: FortRequest?,
        ee: ErrorEnum,
        throwable: Throwable
    ) {
        val sdkRequest: SdkRequest = RequestFactory.buildBaseRequest(context, fortRequest)
        sdkRequest.requestMap["client_side_error"] = ee.name
        sdkRequest.requestMap["client_side_error_details"] = throwable.message
        when (ee) {
            ErrorEnum.EXTERNAL ->
                sdkRequest.requestMap["client_side_error_description"] =
                    throwable.stackTrace

            ErrorEnum.INTERNAL ->
                sdkRequest.requestMap["client_side_error_description"] = throwable.message

            ErrorEnum.CONNECTION ->
                sdkRequest.requestMap["client_side_error_description"] =
                    throwable.stackTrace

            else -> {}
        }
        // A null request, or one without sdk_token, still builds the map but sends nothing.
        if (hasSdkToken(fortRequest)) {
            SendLogsWorker.sendLogs(
                context,
                sdkRequest
            )
        }
    }

    private fun hasSdkToken(fortRequest: FortRequest?): Boolean {
        // A key that maps to null counts as absent.
        return fortRequest?.requestMap?.get("sdk_token") != null
    }
}
