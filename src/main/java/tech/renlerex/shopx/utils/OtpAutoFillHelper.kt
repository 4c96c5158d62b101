/*
 * Connects the Play Services SMS Retriever to an activity's lifecycle and delivers one-time codes
 * to a listener. Construction registers the helper as a lifecycle observer. ON_CREATE starts
 * retrieval when auto-start is set, and ON_DESTROY unregisters the broadcast receiver. Starting
 * uses either the silent retriever or the user-consent flow, depending on the type. The receiver
 * is registered only once that task succeeds. After that, the receiver either pulls a four-digit
 * code from the message or launches the consent screen, and it reports timeouts.
 */
package tech.renlerex.shopx.utils

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

import java.util.regex.Pattern

class OtpAutoFillHelper(private val activity: AppCompatActivity,
                        private val isAutoStart: Boolean,
                        private val type: OtpRequestType,
                        private val otpReceiveListener: OtpReceiveListener): LifecycleObserver {

    companion object {}

    enum class OtpRequestType{
        TAP, AUTO
    }

    init {
        // Registering here lets the activity lifecycle drive create and destroy without further
        // calls from the owner.
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create(){
        if(isAutoStart)
            startSmsRetriever()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy(){
        unregisterSmsReceiver()
    }

    fun isAuto() = type == OtpRequestType.AUTO

    fun startSmsRetriever(){
        // AUTO uses the silent retriever, which delivers the message text. TAP uses user consent
        // with no sender filter, which delivers a consent intent instead of the text.
        var otpListenerTask: Task<Void> = if(isAuto()){
            SmsRetriever.getClient(activity).startSmsRetriever()
        }else{
            SmsRetriever.getClient(activity).startSmsUserConsent(null)
        }

        otpListenerTask
                .addOnSuccessListener {
                    Log.d("SmsRetriever init", "Success")
                    // If the task fails, nothing is registered. The later unregister then throws,
                    // and the catch in unregisterSmsReceiver logs it.
                    registerSmsReceiver()
                }
                .addOnFailureListener {
                    Log.e("listener", it.message.toString())
                }
    }

    // Listener for otp
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {

                val extras:Bundle? = intent.extras
                var status:Status? = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                var mOtp:String? = null
                var consentIntent: Intent? = null
                // Only SUCCESS and TIMEOUT are handled, and any other status code is ignored.
                when (status?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        if(isAuto()){
                            mOtp = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                            parseOtp(mOtp)?.let {
                                otpReceiveListener.onOtpReceived(it)
                            }
                        }else{
                            consentIntent = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)

                            consentIntent?.let {
                                try {
                                    // The consent screen's result goes back to the activity under
                                    // request code 2, not to this helper.
                                    activity.startActivityForResult(consentIntent, 2)
                                }catch (e: ActivityNotFoundException){
                                    Log.e("Activity", e.message.toString())
                                }
                            }
                        }

                    }
                    CommonStatusCodes.TIMEOUT -> {
                        otpReceiveListener.onOtpTimeout()
                    }
                }
            }
        }
    }

    private fun parseOtp(otp:String?): String? {
        return if(otp == null){
            null
        } else {
            // Takes the first run of four digits. For example, "code 482913" yields "4829", and
            // text with no four consecutive digits yields null, so the listener is not called.
            val pattern = Pattern.compile("(\\d{4})")
            val matcher = pattern.matcher(otp)
            var code: String? = null

            if (matcher.find()) {
                code = matcher.group(1)
            }

            code
        }
    }

    private fun registerSmsReceiver(){
        try {
            val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            // Passing SEND_PERMISSION limits delivery to broadcasters holding that permission.
            activity.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }catch (e: Exception){
            Log.e("registration", e.message.toString())
        }
    }

    private fun unregisterSmsReceiver(){
        try {
            activity.unregisterReceiver(smsReceiver)
        }catch (e: Exception){
            Log.e("registration", e.message.toString())
        }
    }

    interface OtpReceiveListener{
        /**
         * Always receives a non-null code, because the only caller passes it through let.
         */
        fun onOtpReceived(otp: String?)
        fun onOtpTimeout()
    }

}
