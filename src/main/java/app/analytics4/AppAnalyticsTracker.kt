/*
 * Sends app analytics to Amplitude by filling in the hooks inherited from EventTracker. initSdk
 * configures the shared Amplitude.getInstance() object, and onEvent and onUserProperty fetch that
 * same object on every call to log events or to set and clear the user id, so the session settings
 * chosen at setup apply to what they send. initEventProperties builds a separate table in the
 * inherited eventProperties field that maps each EventName to the EventParam keys declared for it.
 * Nothing in this class reads that table back: events are logged with whatever params they carry,
 * whether or not those params match the table.
 */
package app.analytics4

import android.app.Application
import analytics.LogBundleBuilder
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import app.analytics3.EventName
import app.analytics3.EventParam
import app.analytics3.UserProperty
import java.util.EnumMap
import com.amplitude.api.Amplitude

/**
 * Connects the EventTracker hooks to Amplitude.getInstance(): SDK setup, event logging and user id changes. It
 * also declares the parameter list for each EventName in eventProperties.
 */
class AppAnalyticsTracker : EventTracker() {

    /**
     * Sets up the single Amplitude object that the other hooks reach through
     * Amplitude.getInstance(). onEvent and onUserProperty never configure anything themselves, so
     * foreground tracking, session events and the 30000 ms minimum gap between sessions come only
     * from this chain. With that gap, a return to the foreground 20000 ms after the last activity
     * stays in the same session, and a return after 40000 ms starts a new one. Each call takes the
     * application object it is given, so the Application instance passed in is the one registered
     * for foreground tracking.
     */
    override fun initSdk(application: Application) {
        // Each call in the chain is made on the result of the previous one, so B with the
        // application and key runs before the foreground, session-events and session-gap calls. The gap receives 1000L * 30, which is 30000 as
        // a Long. The multiplication happens in Long because of the L suffix.
        Amplitude.getInstance().initialize(application, "YOUR_API_KEY").enableForegroundTracking(application)
            .trackSessionEvents(true)
            .setMinTimeBetweenSessionsMillis(1000L * 30)
    }

    /**
     * Every tracked event goes through one of two Amplitude.getInstance() calls, chosen by whether it has
     * parameters. Amplitude.getInstance() is called again on each event, not cached in a field.
     */
    override fun onEvent(event: AnalyticsEvent) {
        // Only the key set is checked, so a map whose keys all map to null still takes the logEvent(name, params) path.
        // Only an empty map goes to the name-only logEvent(name) call.
        if (event.params.keys.isNotEmpty()) {
            // The event type sent is event.name.label, not the enum name itself. The whole params
            // map goes to LogBundleBuilder.toJsonObject, and its result becomes the event's
            // properties. The map is not filtered against the eventProperties table, so a param
            // missing from that table is still passed to the builder. For example, a
            // VIEWED_A_STORY event whose map holds SOURCE and STORE_NAME takes this branch, and
            // both keys go to the builder.
            Amplitude.getInstance().logEvent(event.name.label, LogBundleBuilder.toJsonObject(event.params))
        } else {
            // Here the map has no keys, so LogBundleBuilder is never called and the event reaches
            // Amplitude with only its label. An event such as UPDATE_APP logged with no params
            // takes this path.
            Amplitude.getInstance().logEvent(event.name.label)
        }
    }

    /**
     * Matches property.name against the UserProperty constants with ==, and only the first match
     * runs. Because both branches call setUserId on the same Amplitude object, the last call wins.
     * A USER_ID of "42" followed by USER_LOGOUT leaves the id as null, and a second USER_ID
     * afterwards sets a new id again. Events logged by onEvent go to that same object, so they are
     * sent under whatever id was set most recently.
     */
    override fun onUserProperty(property: AnalyticsParam) {
        // Only USER_ID and USER_LOGOUT are handled. Any other property name falls through both
        // branches and is dropped without reaching Amplitude.getInstance().
        if (property.name == UserProperty.USER_ID) {
            // The cast to String? lets a null value through, but a non-null value of any other
            // type throws ClassCastException here instead of reaching setUserId.
            Amplitude.getInstance().setUserId(property.value as String?)
        } else if (property.name == UserProperty.USER_LOGOUT) {
            // Logout passes null to the same setUserId call used for USER_ID, whatever value the property
            // carries, so the id set by the branch above is replaced by null.
            Amplitude.getInstance().setUserId(null)
        }
    }

    /**
     * Each call assigns a new EnumMap to eventProperties, so entries from an earlier call are
     * dropped rather than merged. The pairs are first collected into a HashMap, where a repeated
     * key overwrites the earlier pair. That map is then copied into the EnumMap. An EventName that
     * is never listed has no entry, so a lookup for it returns null. An entry with an empty list
     * (ArrayList(), emptyList()) means no params are declared for that event. Lists are copied as
     * given and are not deduplicated: VIEWED_CHECKOUT holds eight entries with STORE_NAME twice,
     * and SHARED_GIFT_REMINDER holds seven entries with STORE_ID twice.
     */
    override fun initEventProperties() {
        // Because the map is keyed by the EventName class, iterating eventProperties follows the
        // declaration order of EventName, not the order of the pairs below. A null key is
        // rejected. Four events appear twice in the list below, and in each case the second list
        // is the one kept. VIEWED_ORDERING_MENU ends with only SOURCE and STORY_ID instead of its
        // 17-entry list. ADDED_ADDRESS ends with ADDED_PROMO and SOURCE instead of STORE_NAME.
        // VISITED_EXPLORE_TAB ends with SOURCE and STORE_ID. VISITED_ORDERING_TAB ends with
        // SOURCE, AREA_NAME, ZONE_NAME and TYPE instead of its nine entries.
        eventProperties = EnumMap(EventName::class.java)

        // An event listed more than once keeps its last parameter list
        eventProperties.putAll(hashMapOf(
            EventName.APP_OPEN to listOf(EventParam.SOURCE),
            EventName.LOGIN to listOf(EventParam.TYPE),
            EventName.LOGOUT to listOf(EventParam.TYPE),
            EventName.TAPPED_ON_ORDER_TRACKING_CARD to ArrayList(),
            EventName.VIEWED_ORDERING_MENU to listOf(
                EventParam.SOURCE,
                EventParam.STORE_ID,
                EventParam.STORE_NAME,
                EventParam.TYPE,
                EventParam.STATE,
                EventParam.BRANCH_NAME,
                EventParam.DELIVERY_TIME,
                EventParam.DELIVERY_FEES,
                EventParam.DISTANCE_IN_TIME,
                EventParam.PICKUP_TIME,
                EventParam.ZONE_NAME,
                EventParam.HAS_GIFT,
                EventParam.ORDER_MIN_VALUE,
                EventParam.LANDING_PAGE,
                EventParam.MENU_HAS_AN_ONLINE_PROMO,
                EventParam.HAS_CASHBACK_PROMO,
                EventParam.STORY_ID
            ),
            EventName.CLICKED_ON_CANNOT_ORDER to ArrayList(),
            EventName.ADDED_MENU_ITEM to listOf(
                EventParam.HAS_COMMENT,
                EventParam.SOURCE,
                EventParam.STORE_NAME,
                EventParam.BASKET_ID,
                EventParam.TYPE,
                EventParam.ITEM_NAME,
                EventParam.BRANCH_NAME,
                EventParam.IS_TOP_SELLER
            ),
            EventName.ADDED_GIFT_LIST_ITEM to listOf(
                EventParam.STORE_ID,
                EventParam.GIFT_TYPE,
                EventParam.SOURCE,
                EventParam.STORE_NAME,
                EventParam.BASKET_ID,
                EventParam.TYPE
            ),
            EventName.VIEWED_BASKET to listOf(
                EventParam.STORE_NAME,
                EventParam.BASKET_ID,
                EventParam.TYPE,
                EventParam.BASKET_VALUE,
                EventParam.BRANCH_NAME,
                EventParam.HAS_COMMENT,
                EventParam.STORY_ID
            ),
            EventName.PROCEED_ON_BASKET to listOf(
                EventParam.HAS_COMMENT,
                EventParam.WITH_PROMO_CODE,
                EventParam.STORE_NAME,
                EventParam.BASKET_ID,
                EventParam.TYPE
            ),
            EventName.ADDED_ADDRESS to listOf(EventParam.STORE_NAME),
            EventName.VIEWED_CHECKOUT to listOf(
                EventParam.STORE_NAME,
                EventParam.BASKET_VALUE,
                EventParam.TYPE,
                EventParam.HAS_COMMENT,
                EventParam.BRANCH_NAME,
                EventParam.BASKET_ID,
                EventParam.STORE_NAME,
                EventParam.WITH_PROMO_CODE
            ),
            EventName.REACHED_PROGRESS_OF_UNLOCK_NEW_GIFT to emptyList(),
            EventName.MULTIPLE_ORDER_PLACED to listOf(
                EventParam.RESTAURANT_ID,
                EventParam.USER_ID,
                EventParam.ORDER_ID,
                EventParam.SOURCE
            ),
            EventName.CHECKED_OUT to listOf(
                EventParam.PAYMENT,
                EventParam.ORDER_TIME,
                EventParam.TYPE,
                EventParam.TOTAL,
                EventParam.STORE_ID,
                EventParam.STORE_NAME,
                EventParam.BASKET_ID,
                EventParam.HAS_REDEMPTION,
                EventParam.HAS_PROMO,
                EventParam.HAS_COMMENT,
                EventParam.ZONE_NAME,
                EventParam.BRANCH_NAME,
                EventParam.BRANCH_ID,
                EventParam.STORE_COUNTRY_CODE,
                EventParam.PROMO_NAME,
                EventParam.PROMO_ID,
                EventParam.PROMO_TYPE,
                EventParam.WALLET_HAS_CASHBACK,
                EventParam.WALLET_CURRENCY,
                EventParam.STORY_ID
            ),
            EventName.ADDED_ADDRESS to listOf(
                EventParam.ADDED_PROMO,
                EventParam.SOURCE
            ),
            EventName.CANCELED_ORDER to listOf(
                EventParam.STORE_NAME,
                EventParam.BASKET_ID,
                EventParam.TYPE,
                EventParam.ORDER_ID,
                EventParam.CANCEL_REASON_ID,
                EventParam.CANCEL_REASON
            ),
            EventName.VIEWED_STORE_LOCATION to listOf(
                EventParam.SOURCE,
                EventParam.BASKET_ID,
                EventParam.ORDER_ID,
                EventParam.STORE_NAME,
                EventParam.STORE_ID,
                EventParam.BRANCH_NAME
            ),
            EventName.MARKED_ORDER_WAS_LATE to listOf(
                EventParam.STORE_NAME,
                EventParam.BASKET_ID,
                EventParam.ORDER_ID
            ),
            EventName.MARKED_I_HAVE_ARRIVED to listOf(
                EventParam.STORE_NAME,
                EventParam.BASKET_ID,
                EventParam.ORDER_ID
            ),
            EventName.DONE_A_REVIEW to listOf(
                EventParam.RATING,
                EventParam.SELECTED_TAG,
                EventParam.SELECTED_SUB_TAG,
                EventParam.SOURCE,
                EventParam.ORDER_ID
            ),
            EventName.VISITED_ORDERING_TAB to listOf(
                EventParam.TYPE,
                EventParam.SOURCE,
                EventParam.AREA_NAME,
                EventParam.ZONE_NAME,
                EventParam.AVAILABLE_STORES,
                EventParam.STORES_NAME,
                EventParam.STORES_NUMBER,
                EventParam.AVAILABLE_STORES_NUMBER,
                EventParam.EXPERIMENT_POINTS_BACK_VISIBLE
            ),
            EventName.SWITCHED_IN_ORDERING_TAB to listOf(EventParam.TYPE),
            EventName.VIEWED_MENU_ITEM to listOf(
                EventParam.STORE_NAME,
                EventParam.BASKET_ID,
                EventParam.TYPE,
                EventParam.ITEM_NAME,
                EventParam.BRANCH_NAME,
                EventParam.IS_TOP_SELLER,
                EventParam.STORY_ID
            ),
            EventName.VIEWED_ORDERING_MENU_SELECTION to listOf(EventParam.STORE_NAME),
            EventName.VIEWED_MANUAL_ZONE_SHEET to listOf(EventParam.SOURCE),
            EventName.SELECTED_MANUAL_ZONE to listOf(
                EventParam.AREA,
                EventParam.DISTRICT,
                EventParam.SUB_DISTRICT
            ),
            EventName.TAPPED_ON_A_HOME_CARD to listOf(
                EventParam.STORE_NAME,
                EventParam.CURRENT_POINTS,
                EventParam.HAS_GIFT
            ),
            EventName.SELECTED_FROM_MENU_SELECTION to listOf(
                EventParam.STORE_NAME,
                EventParam.TYPE
            ),
            EventName.TOGGLED_HOME_CARDS_FILTER to listOf(EventParam.SELECTED_FILTER),
            EventName.VIEWED_FOLLOWING_PERKS_POPUP to listOf(
                EventParam.STORE_NAME,
                EventParam.STORE_ID,
                EventParam.STATUS,
                EventParam.SOURCE
            ),
            EventName.TAPPED_ON_MORE_RESTAURANTS_CARD to ArrayList(),
            EventName.VIEWED_ORDERING_TAB_SELECTION to ArrayList(),
            EventName.TAPPED_ON_A_BANNER_CARD to listOf(EventParam.ID),
            EventName.TAPPED_ON_A_POPUP to listOf(EventParam.ID),
            EventName.TAPPED_ON_MENU_GIFT_LIST to ArrayList(),
            EventName.TAPPED_ON_ADD_TO_GIFT_LIST_BUTTON to ArrayList(),
            EventName.TAPPED_ON_MENU_GIFT_FAB to listOf(
                EventParam.STORE_NAME,
                EventParam.STORE_ID,
                EventParam.SOURCE
            ),
            EventName.VIEWED_PICKUP_BRANCH_SELECTION to listOf(
                EventParam.SOURCE,
                EventParam.STORE_NAME
            ),
            EventName.SELECTED_FROM_PICKUP_BRANCH_SELECTION to listOf(
                EventParam.STORE_NAME,
                EventParam.BRANCH_NAME
            ),
            EventName.VISITED_ORDERING_HISTORY to ArrayList(),
            EventName.PAYMENT_CARD_FAILED to listOf(EventParam.GATEWAY),
            EventName.CHANGED_PAYMENT_METHOD to listOf(
                EventParam.FROM,
                EventParam.TO
            ),
            EventName.TAPPED_ON_ITEM_IMAGE to listOf(
                EventParam.STORE_NAME,
                EventParam.BASKET_ID,
                EventParam.TYPE
            ),
            EventName.TAPPED_ON_ADDED_ITEM_IMAGE to listOf(
                EventParam.STORE_NAME,
                EventParam.BASKET_ID,
                EventParam.TYPE
            ),
            EventName.VISITED_LANDING_PAGE to listOf(
                EventParam.ADDED_VARIANT,
                EventParam.FIRST_OPEN
            ),
            EventName.STARTED_SIGNUP_FLOW to listOf(
                EventParam.USER_TYPE,
                EventParam.PHONE_NUMBER
            ),
            EventName.VIEWED_PHONE_VERIFICATION_SCREEN to listOf(
                EventParam.USER_TYPE,
                EventParam.PHONE_NUMBER
            ),
            EventName.VERIFIED_PHONE_NUMBER to listOf(
                EventParam.USER_TYPE,
                EventParam.PHONE_NUMBER
            ),
            EventName.SELECTED_A_SIGNUP_METHOD to listOf(
                EventParam.USER_TYPE,
                EventParam.METHOD,
                EventParam.PHONE_NUMBER
            ),
            EventName.VIEWED_GET_STARTED_SCREEN to listOf(
                EventParam.USER_TYPE,
                EventParam.PHONE_NUMBER
            ),
            EventName.COMPLETED_SIGNUP_DATA to listOf(
                EventParam.USER_TYPE,
                EventParam.METHOD,
                EventParam.COMPLETE_DATA,
                EventParam.PHONE_NUMBER
            ),
            EventName.STARTED_LOGIN_FLOW to listOf(
                EventParam.USER_TYPE,
                EventParam.PHONE_NUMBER
            ),
            EventName.COMPLETED_SIGNUP to listOf(
                EventParam.USER_TYPE,
                EventParam.METHOD,
                EventParam.PHONE_NUMBER
            ),
            EventName.VIEWED_CARD_SHEET to listOf(EventParam.STORE_NAME),
            EventName.TAPPED_ON_POINTS_REMANING_CARD to listOf(
                EventParam.STORE_NAME,
                EventParam.POINTS_REMAINING
            ),
            EventName.TAPPED_ON_UNLOCKED_GIFT_CARD to listOf(
                EventParam.STORE_NAME,
                EventParam.GIFT_NAME
            ),
            EventName.TAPPED_ON_ALOCKED_GIFT to listOf(
                EventParam.STORE_ID,
                EventParam.GIFT_TYPE,
                EventParam.STORE_NAME,
                EventParam.GIFT_NAME
            ),
            EventName.TAPPED_ON_AN_UNLOCKED_GIFT to listOf(
                EventParam.STORE_ID,
                EventParam.GIFT_TYPE,
                EventParam.STORE_NAME,
                EventParam.GIFT_NAME
            ),
            EventName.RETURN_TO_BASKET to listOf(
                EventParam.STORE_NAME,
                EventParam.HAS_PROMO,
                EventParam.ORDER_TYPE
            ),
            EventName.ADDED_PROMO to listOf(
                EventParam.STORE_NAME,
                EventParam.PROMO_NAME,
                EventParam.ORDER_TYPE,
                EventParam.ADDED_PROMO,
                EventParam.PROMO_TYPE_SMALL
            ),
            EventName.FAILED_PROMO to listOf(
                EventParam.STORE_NAME,
                EventParam.PROMO_NAME,
                EventParam.ERROR_MESSAGE,
                EventParam.ERROR_CODE,
                EventParam.FAILURE_REASON
            ),
            EventName.CHECKED_APPLICABLE_RESTAURANTS to listOf(EventParam.EMPTY_LIST),
            EventName.TAPPED_ON_CHANGE_PHONE_NUMBER to listOf(
                EventParam.USER_TYPE,
                EventParam.PHONE_NUMBER
            ),
            EventName.RESENT_SMS to listOf(
                EventParam.PHONE_NUMBER,
                EventParam.USER_TYPE,
                EventParam.RESEND_TYPE
            ),
            EventName.TAPPED_ON_FORGOT_MY_PASSWORD to ArrayList(),
            EventName.SELECTED_A_FORGOT_PASSWORD_METHOD to listOf(EventParam.METHOD),
            EventName.CUISINES_FILTRATION to listOf(EventParam.CUISINE_TYPE),
            EventName.CHANGE_LOCATION_FOR_BETTER_RESULTS to listOf(EventParam.SUB_DISTRICT),
            EventName.SEARCH_ORDERING_STORES to listOf(
                EventParam.KEYBOARD_USED,
                EventParam.SUCCESSFUL_SEARCH
            ),
            EventName.EXPLORE_LOCATION to listOf(EventParam.COUNTRY_OF_EXPLORATION),
            EventName.SEARCH_FOR_FOOD to listOf(EventParam.SUCCESSFUL_SEARCH),
            EventName.CHANGE_LANGUAGE to ArrayList(),
            EventName.OPEN_GIFT_INBOX to listOf(EventParam.GIFT_SOURCE),
            EventName.CONTACT_KOINZ to listOf(EventParam.TYPE_OF_HELP),
            EventName.INTERNET_CONNECTION_ERROR to ArrayList(),
            EventName.RELOAD_INTERNET_CONNECTION to ArrayList(),
            EventName.USER_SEARCHING_FOR_LOCATION to listOf(EventParam.NUMBER_OF_REQUESTS_PER_SESSION),
            EventName.ADDING_LOCATION_USING_PIN to listOf(EventParam.ZONE_NAME),
            EventName.ORDER_RECEIVED to listOf(
                EventParam.STORE_NAME,
                EventParam.TYPE
            ),
            EventName.MULTIPLE_ORDERS_POPUP_VIEWED to listOf(
                EventParam.ORDER_ID,
                EventParam.USER_ID
            ),
            EventName.RESTAURANT_SELECTED_FOR_MULTIPLE_ORDER to listOf(
                EventParam.ORDER_ID,
                EventParam.USER_ID,
                EventParam.RESTAURANT_ID
            ),
            EventName.SHARE_ORDER to listOf(
                EventParam.STORE_NAME,
                EventParam.TYPE
            ),
            EventName.ORDER_NOT_ARRIVED to listOf(EventParam.STORE_NAME),
            EventName.USER_ORDERING_FEEDBACK to listOf(
                EventParam.STORE_NAME,
                EventParam.USER_RESPONSE
            ),
            EventName.EXPLORE_MORE_RESTAURANT to listOf(
                EventParam.REJECTION_POPUP_ACTION,
                EventParam.STORE_NAME
            ),
            EventName.EXPLORING_MORE_OPTIONS_AFTER_ORDER_IS_CANCELED to listOf(EventParam.STORE_NAME),
            EventName.INVALID_PROMO_CODE to ArrayList(),
            EventName.CLICKED_ON_PROMO_CARD to ArrayList(),
            EventName.TAPPED_ON_GET_TO_LOCATION to listOf(
                EventParam.ORDER_ID,
                EventParam.STORE_NAME,
                EventParam.BRANCH_NAME,
                EventParam.STATUS
            ),
            EventName.VIEWED_ARRIVAL_CONFIRMATION_SHEET to listOf(
                EventParam.STORE_NAME,
                EventParam.BRANCH_NAME
            ),
            EventName.SELECTED_FROM_ARRIVAL_CONFIRMATION_SHEET to listOf(
                EventParam.STORE_NAME,
                EventParam.SELECTION_VALUE,
                EventParam.BRANCH_NAME
            ),
            EventName.VIEWED_MAP_VIEW to listOf(
                EventParam.STORES_NAME,
                EventParam.NUMBER_OF_STORES,
                EventParam.HAS_PROMO
            ),
            EventName.CLOSED_MAP_VIEW to ArrayList(),
            EventName.TAPPED_ON_MAP_CARD to listOf(
                EventParam.STORE_NAME,
                EventParam.BRANCH_NAME,
                EventParam.HAS_GIFT,
                EventParam.HAS_PROMO
            ),
            EventName.TAPPED_ON_MAP_PIN to listOf(
                EventParam.STORE_NAME,
                EventParam.BRANCH_NAME,
                EventParam.HAS_GIFT,
                EventParam.HAS_PROMO
            ),
            EventName.USER_CLICKED_ON_HELP_BUTTON to listOf(EventParam.SOURCE),
            EventName.COMPLETING_AN_ORDER_WITH_OUTSTANDING_PAYMENT to listOf(
                EventParam.ORDER_VALUE,
                EventParam.OUTSTANDING_PAYMENT_VALUE
            ),
            EventName.USER_VIEWED_WALLET to listOf(
                EventParam.USER_WALLET_BALANCE,
                EventParam.WALLET_CURRENCY
            ),
            EventName.USER_VIEWED_WALLET_TRANSACTION to listOf(
                EventParam.TRANSACTION_ID,
                EventParam.TRANSACTION_TYPE
            ),
            EventName.VIEWED_GIFTING_POINTS_POPUP to listOf(
                EventParam.STORE_NAME,
                EventParam.STORE_ID,
                EventParam.ORDER_TYPE,
                EventParam.ORDER_ID,
                EventParam.REVIEW_RATING
            ),
            EventName.DISMISSED_GIFTING_POINTS_POPUP to listOf(
                EventParam.STORE_NAME,
                EventParam.STORE_ID,
                EventParam.ORDER_TYPE,
                EventParam.ORDER_ID,
                EventParam.REVIEW_RATING
            ),
            EventName.VIEWED_CONTACT_PAGE to listOf(
                EventParam.ORDER_TYPE,
                EventParam.ORDER_ID,
                EventParam.REVIEW_RATING
            ),
            EventName.SENT_GIFT_POINTS to listOf(
                EventParam.SENDER_NAME,
                EventParam.STORE_ID,
                EventParam.STORE_NAME,
                EventParam.SENDER_PHONE,
                EventParam.NOTE,
                EventParam.POINTS_VALUE,
                EventParam.RECEIVER_NAME,
                EventParam.RECEIVER_PHONE_NUMBER,
                EventParam.ORDER_TYPE,
                EventParam.REVIEW_RATING
            ),
            EventName.VIEWED_GIFTING_POINTS_CONFIRMATION_POPUP to ArrayList(),
            EventName.SELECTED_A_CONTACT to ArrayList(),
            EventName.SHARED_GIFT_REMINDER to listOf(
                EventParam.SENDER_PHONE,
                EventParam.POINTS_VALUE,
                EventParam.STORE_NAME,
                EventParam.STORE_ID,
                EventParam.RECEIVER_PHONE,
                EventParam.SOCIAL_CHANNEL,
                EventParam.STORE_ID
            ),
            EventName.VISITED_FOR_YOU_TAB to listOf(EventParam.HAS_GIFT),
            EventName.VISITED_EXPLORE_TAB to listOf(EventParam.SOURCE),
            EventName.VISITED_EXPLORE_TAB to listOf(
                EventParam.SOURCE,
                EventParam.STORE_ID
            ),
            EventName.VIEWED_CANCELLATION_REASON_POPUP to ArrayList(),
            EventName.SUBMITTED_CANCELLATION_REASON to ArrayList(),
            EventName.VIEWED_FOLLOW_BRAND_POPUP to listOf(
                EventParam.SOURCE,
                EventParam.STORE_NAME,
                EventParam.STORE_ID
            ),
            EventName.VIEWED_AUTO_FOLLOWED_POPUP to listOf(
                EventParam.SOURCE,
                EventParam.STORES_NAME,
                EventParam.STORE_ID
            ),
            EventName.DISABLED_AUTO_FOLLOW to listOf(
                EventParam.STORES_NAME,
                EventParam.STORE_ID
            ),
            EventName.DISMISSED_FOLLOW_RESTAURANTS_POPUP to listOf(
                EventParam.SOURCE,
                EventParam.STORE_NAME,
                EventParam.STORE_ID
            ),
            EventName.VIEWED_ORDERING_MENU to listOf(
                EventParam.SOURCE,
                EventParam.STORY_ID
            ),
            EventName.FOLLOWED_RESTAURANT to listOf(
                EventParam.SOURCE,
                EventParam.STORE_NAME,
                EventParam.STORE_ID
            ),
            EventName.UNFOLLOWED_RESTAURANT to listOf(
                EventParam.SOURCE,
                EventParam.STORE_NAME,
                EventParam.STORE_ID
            ),
            EventName.VIEWED_SOCIAL_SHARE_REMINDER_POPUP to listOf(
                EventParam.SOURCE,
                EventParam.SENDER_PHONE,
                EventParam.RECEIVER_PHONE,
                EventParam.STORE_NAME,
                EventParam.STORE_ID
            ),
            EventName.DISMISSED_SOCIAL_SHARE_REMINDER_POPUP to listOf(EventParam.SOURCE),
            EventName.SENT_SOCIAL_REMINDER to listOf(
                EventParam.SENDER_PHONE,
                EventParam.RECEIVER_PHONE,
                EventParam.NOTE,
                EventParam.POINTS_VALUE,
                EventParam.STORE_NAME,
                EventParam.STORE_ID,
                EventParam.SOCIAL_CHANNEL
            ),
            EventName.VIEWED_WHAT_IS_NEXT_PAGE to listOf(EventParam.USER_TYPE),
            EventName.SELECTED_FROM_WHAT_IS_NEXT_PAGE to listOf(
                EventParam.USER_TYPE,
                EventParam.SELECTION
            ),
            EventName.VIEWED_TRACKING to listOf(
                EventParam.SOURCE,
                EventParam.STORE_NAME,
                EventParam.STORE_ID,
                EventParam.STATUS,
                EventParam.ORDER_ID,
                EventParam.ORDER_TYPE
            ),
            EventName.EXPERIMENT_TAPPED to ArrayList(),
            EventName.EXPERIMENT_SWIPED to ArrayList(),
            EventName.EXPERIMENT_VISITED_NEW_FORYOU_TAB to listOf(
                EventParam.EXPERIMENT_FORYOU_VISIBLE,
                EventParam.EXPERIMENT_FORYOUV2_VISIBLE
            ),
            EventName.VIEWED_MANDATORY_DATA_SCREEN to listOf(
                EventParam.USER_TYPE,
                EventParam.PHONE_NUMBER
            ),
            EventName.VIEWED_OPTIONAL_DATA_SCREEN to listOf(
                EventParam.USER_TYPE,
                EventParam.PHONE_NUMBER
            ),
            EventName.COMPLETED_SIGNUP_NEW to listOf(
                EventParam.USER_TYPE,
                EventParam.PHONE_NUMBER,
                EventParam.ADDED_VARIANT
            ),
            EventName.TAPPED_ON_WHAT_IS_NEXT_REMINDER to ArrayList(),
            EventName.SELECTED_FROM_WHAT_IS_NEXT_REMINDER to listOf(EventParam.VALUE),
            EventName.TAPPED_ON_COUNTDOWN_REMINDER_BUTTON to ArrayList(),
            EventName.SCROLLED_STORIES_TAB to listOf(
                EventParam.STORES_NAMES,
                EventParam.NUMBER_OF_STORIES
            ),
            EventName.VIEWED_A_STORY to listOf(
                EventParam.SOURCE,
                EventParam.STORE_NAME
            ),
            EventName.VIEWED_NEXT_STORY to emptyList(),
            EventName.VIEWED_PREVIOUS_STORY to emptyList(),
            EventName.TAPPED_STORY_CTA to emptyList(),
            EventName.VIEW_REFERRAL_PAGE to listOf(
                EventParam.SOURCE,
                EventParam.USER_ID
            ),
            EventName.SHARE_REFERRAL_PROMO to listOf(
                EventParam.SOURCE,
                EventParam.SOCIAL_CHANNEL
            ),
            EventName.COPY_REFERRAL_PROMO to emptyList(),
            EventName.CLICKED_ON_SEARCH_BUTTON to emptyList(),
            EventName.VIEWED_FORCE_UPDATE_SCREEN to listOf(EventParam.SOURCE),
            EventName.UPDATE_APP to emptyList(),
            EventName.TAPPED_ON_CHANGE_BRANCH_FROM_THE_MENU to listOf(
                EventParam.STORE_ID,
                EventParam.STORE_NAME
            ),
            EventName.VIEWED_WHATS_NEXT_PAGE_TICKET to emptyList(),
            EventName.VIEWED_WHATS_NEXT_PAGE_SCRATCHPAD to emptyList(),
            EventName.CLOSED_WHATS_NEXT to emptyList(),
            EventName.OPENED_YEAR_RECAP to listOf(EventParam.SOURCE),
            EventName.SCROLLED_YEAR_RECAP to listOf(EventParam.SCREEN_NAME),
            EventName.SHARED_YEAR_RECAP to listOf(
                EventParam.SCREEN_NAME,
                EventParam.SOCIAL_CHANNEL
            ),
            EventName.VIEWED_NO_YEAR_RECAP to emptyList(),
            EventName.VIEWED_SURVEY to listOf(EventParam.USER_TYPE),
            EventName.SKIPPED_SURVEY to listOf(EventParam.USER_TYPE),
            EventName.COMPLETED_SURVEY to listOf(
                EventParam.USER_TYPE,
                EventParam.QUESTION_ANSWERS
            ),
            EventName.VIEWED_ON_BOARDING_JOURNEY to listOf(
                EventParam.USER_TYPE,
                EventParam.SCREEN_NAME
            ),
            EventName.SKIPPED_ON_BOARDING_JOURNEY to listOf(
                EventParam.USER_TYPE,
                EventParam.SCREEN_NAME
            ),
            EventName.CHANGED_PICKUP_LOCATION to listOf(
                EventParam.FROM,
                EventParam.TO
            ),
            EventName.VISITED_ORDERING_TAB to listOf(
                EventParam.SOURCE,
                EventParam.AREA_NAME,
                EventParam.ZONE_NAME,
                EventParam.TYPE
            ),
            EventName.DISMISSED_WHATS_NEXT to listOf(EventParam.SOURCE),
            EventName.CLICKED_PUSH_NOTIFICATION to listOf(
                EventParam.TYPE,
                EventParam.PHONE
            )
        ))
    }
}
