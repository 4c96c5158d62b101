/*
 * Receives push messages and new push tokens for the app. WebEngage-sourced data is handed to
 * WebEngage and nothing else happens to it. For any other message, the JSON under the "data" key
 * is posted on the default EventBus as an OrderNotificationHandler. If a notification part is
 * present, a rich system notification is then built from it. Both of these steps hang on
 * NotificationHelper.isEnabled(). A new token is stored in shared preferences and passed to
 * WebEngage and Adjust.
 */
package tech.renlerex.shopx.notification

import android.content.Context
import android.util.Log
import app.push.OrderNotificationHandler
import app.push2.NotificationHelper
import com.adjust.sdk.Adjust
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage
import org.json.JSONObject as JsonPayload
import org.json.JSONException
import org.greenrobot.eventbus.EventBus
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.ui.fragments.tracking.CustomerTrackingActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Nothing is posted while NotificationHelper is disabled. Exceptions thrown while building or
     * posting the handler are logged and go no further, so a bad payload never stops the
     * notification step that onMessageReceived runs next.
     */
    private fun dispatchDataPayload(json: JsonPayload) {
        Log.d(TAG, "push json: $json")
        try {
            if (NotificationHelper.isEnabled())
                EventBus.getDefault().post(OrderNotificationHandler(json))
        } catch (e: JSONException) {
            Log.d(TAG, "Json Exception: ", e)
        } catch (e: Exception) {
            Log.d(TAG, "Exception: ", e)
        }
    }

    private fun showNotification(remoteMessage: RemoteMessage) {
        val notification = remoteMessage.notification
        val body = notification?.body
        val title = notification?.title

        if (NotificationHelper.isEnabled()) {
            try {
                // A missing "data" key falls back to an empty JSON object, so the notification
                // is still shown without a data part.
                val data = JsonPayload(remoteMessage.data["data"] ?: "{}")
                // The current activity is read from the application object to decide whether the
                // push would duplicate what the user is already viewing.
                val notificationHelper = NotificationHelper(applicationContext)
                val context = (KoinzApplication.appContext as KoinzApplication).currentActivity
                val imageUrl = remoteMessage.notification!!.imageUrl?.toString()
                // While the tracking screen is open, only pushes of type 1 are shown
                if (context !is CustomerTrackingActivity || data.get("type")
                        .equals(1)
                ) {
                    notificationHelper.showRichNotification(
                        title,
                        body,
                        imageUrl,
                        data.toString()
                    )
                }
            } catch (e: JSONException) {
                // The message is force-unwrapped, so an exception with a null message would throw
                // again here.
                Log.d(TAG, e.message!!)

            }
        }
    }

    /**
     * Returns true only when the "source" entry equals "webengage". A null map or a missing key
     * returns false, so the message goes on to the normal handling.
     */
    private fun handleWebEngageMessage(data: Map<String, String>?): Boolean {
        if (data != null && data.containsKey("source")) {
            if ("webengage" == data["source"]) {
                WebEngage.get().receive(data)
                return true
            }
        }
        return false
    }

    /**
     * The token is kept under "regId" in the private "pushShared" file. apply() writes in the
     * background, so the method returns before the write finishes.
     */
    private fun saveRegistrationId(registrationId: String) {
        val sharedPref = applicationContext
            .getSharedPreferences("pushShared", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putString("regId", registrationId)
        editor.apply()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from)
        Log.d(TAG, "onMessageReceived: $remoteMessage")

        // Check if message is from webengage
        if (handleWebEngageMessage(remoteMessage.data)) {
            return
        }
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(
                TAG,
                "Data Payload: ${remoteMessage.data["data"]}"
            )

            try {
                // If the "data" key is absent, the template yields the text "null". Any parse
                // failure is caught below, so the notification part is still handled.
                val data = JsonPayload("${remoteMessage.data["data"]}")
                dispatchDataPayload(data)
            } catch (e: Exception) {
                Log.d(TAG, "Exception: ", e)
            }
        }

        // A message can carry both parts, so one push may both post an EventBus event and show a
        // notification.
        if (remoteMessage.notification != null) {
            val notification = remoteMessage.notification
            Log.d(TAG, "Notification Body: " + notification!!.body)
            showNotification(remoteMessage)
        }
    }

    /**
     * The same token goes to local storage, WebEngage and Adjust, keeping all three in step on
     * every refresh.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "onNewToken")
        saveRegistrationId(token)
        WebEngage.get().setRegistrationID(token)
        Adjust.setPushToken(token, this)
    }

    companion object {
        private val TAG = MyFirebaseMessagingService::class.java.simpleName
    }
}
