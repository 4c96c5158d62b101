/*
 * Turns push payloads into navigation and events. handle reads the type field and picks one
 * private method, and most of these call InAppRouter.dispatch with the source push_notification.
 * Type 8 also posts a NotificationEvent before opening the chat thread, 41 posts a
 * SnapSelectedEvent, and 38 starts the social share activity. Type 39 reports the survey type to
 * the injected SurveyClickListener before routing to the URL.
 */
package app.push

import android.content.Context
import android.util.Log
import app.analytics3.EventValue
import app.dto.JalrotiaReminderResponse
import org.json.JSONObject as JsonObject
import app.routing2.InAppRouter
import app.util.fromJson
import app.jalrotiareminder.model.JalrotiaReminderUiMapper
import org.json.JSONException
import org.greenrobot.eventbus.EventBus
import tech.renlerex.shopx.experiments.jalrotiaReminder.view.JalrotiaReminderSocialShareActivity

class RoutingNotificationHandler(
    data: JsonObject?,
    private val onSurveyNotificationClicked: SurveyClickListener
) : DataNotificationHandler(data) {

    companion object {
        private val TAG = RoutingNotificationHandler::class.simpleName
    }

    private fun openConversationScreen(data: JsonObject) {
        Log.d(TAG, "openConversationScreen")
        // The whole payload is serialized and passed as the last argument of the chat-thread
        // dispatch.
        InAppRouter.dispatch("push_notification", "screen", "screen_store_chat_thread", data.toString())
    }

    private fun openStoreScreen(data: JsonObject) {
        Log.d(TAG, "openStoreScreen")
        InAppRouter.dispatch("push_notification", "screen", "screen_store_main", data.toString())
    }

    private fun openRoutingNotification(data: JsonObject?) {
        Log.d(TAG, "openRoutingNotification")
        // Null routing_data skips routing. A missing type or value is printed and swallowed here,
        // not in handle. meta_data is optional and is passed as its JSON text or as null.
        data?.let {
            try {
                InAppRouter.dispatch(
                    "push_notification",
                    it.getString("type"),
                    it.getString("value"),
                    if (it.has("meta_data")) it.get("meta_data").toString() else null
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun openCustomerPickupScreen() {
        Log.d(TAG, "openCustomerPickupScreen")
        InAppRouter.dispatch(
            "push_notification",
            "screen",
            "screen_tab_customer_order",
            null
        )
    }

    private fun postSnapSelected(data: JsonObject?) {
        // The empty-string default covers only null data. A payload that lacks store_id or snap_id
        // makes getString throw, handle catches it, and no event is posted.
        val storeId = data?.getString("store_id") ?: ""
        val snapId = data?.getString("snap_id") ?: ""
        EventBus.getDefault().post(SnapSelectedEvent(storeId, snapId))
    }

    private fun openSearchScreen(context: Context?) {
        Log.d(TAG, "openSearchScreen")
    }

    private fun openSocialShareScreen(context: Context?) {
        context?.let {
            // The entire notification payload, not a nested object, is parsed as the reminder
            // response. A null result or a null context skips the activity launch.
            val jalrotiaInfo = fromJson(JalrotiaReminderResponse::class.java, data.toString())
            jalrotiaInfo?.let { jalrotiaUIInfo ->
                context.startActivity(
                    JalrotiaReminderSocialShareActivity.createIntent2(
                        it,
                        JalrotiaReminderUiMapper().toUiModel(jalrotiaUIInfo),
                        EventValue.PUSH_NOTIFICATION.label
                    )
                )
            }
        }

    }

    private fun handleSurveyUrl(data: JsonObject?) {
        data?.let {
            // url is required and throws before any callback if missing. survey_type is optional,
            // and when present the listener hears it before the URL is dispatched.
            val url = it.getString("url")
            if (it.has("survey_type")) {
                val surveyType = it.getString("survey_type")
                onSurveyNotificationClicked.onSurveyClicked(surveyType)
            }
            InAppRouter.dispatch("push_notification", "url", url, null)
        }
    }

    override fun handle(context: Context?) {
        Log.d(TAG, "Context : $context , Data : $data")
        try {

            // get returns the raw value, so a branch matches only when that value equals a boxed
            // Int. A payload storing "12" as a string opens nothing, unlike getInt in
            // OrderNotificationHandler. A missing key throws, and the catch below handles it.
            val type = data?.get("type")
            Log.d(TAG, "type = $type")
            if (type == 7) {
                openSearchScreen(context)
            } else if (type == 12) {
                openStoreScreen(data!!)
            } else if (type == 8) {
                EventBus.getDefault().post(NotificationEvent())
                openConversationScreen(data!!)
            } else if (type == 10) {
                openConversationScreen(data!!)
            } else if ((type == 13) ||
                (type == 14) ||
                (type == 16) ||
                (type == 17) ||
                (type == 19) ||
                (type == 15) ||
                (type == 18) ||
                (type == 20) ||
                (type == 27)
            ) {
                // order status updates
                openCustomerPickupScreen()
            } else if (type == 1000) {
                // getJSONObject throws when routing_data is absent or not an object, and this
                // method's catch handles it.
                openRoutingNotification(data?.getJSONObject("routing_data"))
            } else if (type == 38) {
                openSocialShareScreen(context)
            } else if (type == 41) {
                postSnapSelected(data)
            } else if (type == 39) {
                handleSurveyUrl(data)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
