/*
 * Translates raw string identifiers into EventValue labels for analytics through five fixed
 * tables: payment methods, channels, triggers and two placement sets. Each table is a HashMap
 * filled once, when the object is first accessed, by its create function. Looking up an unknown
 * key yields null rather than a default label.
 */
package app.tracking

import app.analytics3.EventValue
import java.util.HashMap

object PaymentMappings {
    /**
     * Visible only inside this object, unlike the other four tables.
     */
    private val placementMap = createPlacementMap()
    val channelMap = createChannelMap()
    val triggerMap = createTriggerMap()
    val tabPlacementMap = createTabPlacementMap()
    val paymentMethodMap = createPaymentMethodMap()

    private fun createPaymentMethodMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map.put(
            "cash",
            EventValue.CASH.label
        )
        // General online payment is reported under the VISA label.
        map.put(
            "online_payment_general",
            EventValue.VISA.label
        )
        map.put(
            "koinz_wallet",
            EventValue.WALLET_ONLY.label
        )
        // Wallet combined with online payment gets its own label, distinct from wallet only.
        map.put(
            "koinz_wallet_online_general",
            EventValue.WALLET_AND_ONLINE_PAYMENT.label
        )
        return map
    }

    private fun createChannelMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map.put("re", EventValue.EMAIL.label)
        map.put("google", EventValue.GOOGLE.label)
        return map
    }

    private fun createTriggerMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        // A failed GPS assignment and a user tap are the only two recognised triggers.
        map.put("gps_failed", EventValue.GPS_ASSIGNMENT_FAILED.label)
        map.put("user_click", EventValue.USER_TAPPED.label)
        return map
    }

    private fun createPlacementMap(): HashMap<String, String> {
        val placementMap = HashMap<String, String>()
        placementMap.put("app_announcement", EventValue.POPUP.label)
        placementMap.put("home_carousel", EventValue.BANNER_CARD.label)
        placementMap.put("ordering_tab", EventValue.ORDERING_TAB.label)
        placementMap.put("push_notification", EventValue.PUSH.label)
        placementMap.put("map_view", EventValue.MAP_VIEW.label)
        placementMap.put("dynamic_links_social", EventValue.DEEPLINK_SOCIAL.label)
        placementMap.put("dynamic_links_inbox", EventValue.DEEPLINK_INBOX.label)
        return placementMap
    }

    /**
     * Shares the announcement, carousel and push entries with the private placement map, but
     * replaces its ordering tab, map and deep link keys with tab layout and home explore.
     */
    private fun createTabPlacementMap(): HashMap<String, String> {
        val placementMap = HashMap<String, String>()
        placementMap.put("app_announcement", EventValue.POPUP.label)
        placementMap.put("home_carousel", EventValue.BANNER_CARD.label)
        placementMap.put("push_notification", EventValue.PUSH.label)
        placementMap.put("ordering_tab_layout", EventValue.TAB_BUTTON.label)
        placementMap.put("ordering_tab_home_explore", EventValue.HOME_EXPLORE.label)
        return placementMap
    }
}
