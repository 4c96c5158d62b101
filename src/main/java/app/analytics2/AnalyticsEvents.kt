/*
 * Builds AnalyticsEvent values: each function pairs one EventName with a map from EventParam keys
 * to values taken from its arguments. The object holds no state, so calls may come in any order
 * and each call gets its own new map. Most inputs are passed through as given. Where a function
 * does normalise, it maps raw user-type strings to EventValue labels, strips "_customer", looks
 * sources or payment methods up in PaymentMappings, or joins store names into one string. Some
 * EventNames are built by more than one function (VISITED_ORDERING_TAB, VIEWED_ORDERING_MENU,
 * VISITED_EXPLORE_TAB), so the set of keys depends on which function built the event.
 */
package app.analytics2

import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import app.analytics3.EventName
import app.analytics3.EventParam
import app.analytics3.EventValue
import app.analytics3.GiftPromoVariant
import app.analytics3.UserAction
import app.modifiers.OrderingItem
import app.tracking.PaymentMappings
import pickup2.PickUpStoreAnalyticsItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.SelectableItem
import tech.renlerex.shopx.data.models.delivery_models.DeliveryLocation
import java.math.BigDecimal
import java.util.HashSet

object AnalyticsEvents {

    /**
     * Both arguments are stored unconditionally, so SOURCE and STORE_NAME are always keys of this
     * event, holding null when the caller had nothing.
     */
    @JvmStatic
    fun pickupBranchSelectionEvent(source: String?, storeName: String?) = AnalyticsEvent(
            EventName.VIEWED_PICKUP_BRANCH_SELECTION,
            HashMap<EventParam, Any?>()
                    .apply {
                        put(EventParam.SOURCE, source)
                        put(EventParam.STORE_NAME, storeName)
                    }
    )

    /**
     * Stores the store and branch names exactly as passed; no lookup or trimming is applied.
     */
    @JvmStatic
    fun selectedPickupBranchEvent(storeName: String?, branchName: String?) = AnalyticsEvent(
            EventName.SELECTED_FROM_PICKUP_BRANCH_SELECTION,
            HashMap<EventParam, Any?>()
                    .apply {
                        put(EventParam.STORE_NAME, storeName)
                        put(EventParam.BRANCH_NAME, branchName)
                    }
    )

    /**
     * Only the exact, case-sensitive strings "pickup" and "delivery" set TYPE, to the TO_PICKUP or
     * TO_DELIVERY label. Any other value, such as "Pickup", still yields a
     * SWITCHED_IN_ORDERING_TAB event, but its parameter map is empty.
     */
    @JvmStatic
    fun switchedOrderingTabEvent(switchingChoice: String): AnalyticsEvent {
        val params: MutableMap<EventParam, Any?> = HashMap()
        when (switchingChoice) {
            "pickup" -> params[EventParam.TYPE] = EventValue.TO_PICKUP.label
            "delivery" -> params[EventParam.TYPE] = EventValue.TO_DELIVERY.label
        }
        return AnalyticsEvent(EventName.SWITCHED_IN_ORDERING_TAB, params)
    }

    /**
     * Carries no parameters; a fresh empty HashMap is passed for each call.
     */
    @JvmStatic
    fun clickedOnCannotOrderEvent(): AnalyticsEvent {
        return AnalyticsEvent(EventName.CLICKED_ON_CANNOT_ORDER, HashMap())
    }

    /**
     * The raw opening source is not stored. It is used as a key into PaymentMappings.triggerMap,
     * and whatever that lookup returns, null included, becomes SOURCE. A new opening source shows
     * up with a value only if that mapping has an entry for it.
     */
    @JvmStatic
    fun viewedManualZoneSheetEvent(openingSource: String?): AnalyticsEvent {
        val params: MutableMap<EventParam, Any?> = HashMap()
        params[EventParam.SOURCE] = PaymentMappings.triggerMap[openingSource]
        return AnalyticsEvent(EventName.VIEWED_MANUAL_ZONE_SHEET, params)
    }

    /**
     * All three location levels are written even when null. A zone picked only down to the
     * district still produces AREA, DISTRICT and SUB_DISTRICT keys, with null for the missing
     * level.
     */
    @JvmStatic
    fun selectedManualZoneEvent(area: String?, district: String?, subDistrict: String?): AnalyticsEvent {
        val params: MutableMap<EventParam, Any?> = HashMap()
        params[EventParam.AREA] = area
        params[EventParam.DISTRICT] = district
        params[EventParam.SUB_DISTRICT] = subDistrict
        return AnalyticsEvent(EventName.SELECTED_MANUAL_ZONE, params)
    }

    /**
     * Uses the same SUB_DISTRICT key as selectedManualZoneEvent, so both events can be compared on
     * that parameter.
     */
    @JvmStatic
    fun changeLocationEvent(subDistrictName: String?): AnalyticsEvent {
        val params: MutableMap<EventParam, Any?> = HashMap()
        params[EventParam.SUB_DISTRICT] = subDistrictName
        return AnalyticsEvent(EventName.CHANGE_LOCATION_FOR_BETTER_RESULTS, params)
    }

    /**
     * userType is translated, not copied: "no_account" becomes the FLOATING label and
     * "temp_account" the TEMP label. Null or any other string, "app_customer" included, leaves
     * USER_TYPE out of the map. method and phoneNumber are stored even when null.
     */
    @JvmStatic
    fun selectedSignupMethodEvent(method: String?, userType: String?, phoneNumber: String?): AnalyticsEvent {
        val params: MutableMap<EventParam, Any?> = HashMap()
        if (userType != null) {
            when (userType) {
                "no_account" -> params[EventParam.USER_TYPE] = EventValue.FLOATING.label
                "temp_account" -> params[EventParam.USER_TYPE] = EventValue.TEMP.label
            }
        }
        params[EventParam.METHOD] = method
        params[EventParam.PHONE_NUMBER] = phoneNumber
        return AnalyticsEvent(EventName.SELECTED_A_SIGNUP_METHOD, params)
    }

    fun selectedForgotPasswordMethodEvent(method: String?): AnalyticsEvent {
        val params: MutableMap<EventParam, Any?> = HashMap()
        params[EventParam.METHOD] = method
        return AnalyticsEvent(EventName.SELECTED_A_FORGOT_PASSWORD_METHOD, params)
    }

    /**
     * Applies the same user-type rule as selectedSignupMethodEvent: only "no_account" and
     * "temp_account" set USER_TYPE, and everything else omits that key. PHONE_NUMBER is always
     * present, possibly null.
     */
    @JvmStatic
    fun viewedGetStartedEvent(userType: String?, phoneNumber: String?): AnalyticsEvent {
        val params: MutableMap<EventParam, Any?> = HashMap()
        if (userType != null) {
            when (userType) {
                "no_account" -> params[EventParam.USER_TYPE] = EventValue.FLOATING.label
                "temp_account" -> params[EventParam.USER_TYPE] = EventValue.TEMP.label
            }
        }
        params[EventParam.PHONE_NUMBER] = phoneNumber
        return AnalyticsEvent(EventName.VIEWED_GET_STARTED_SCREEN, params)
    }

    /**
     * Unlike the signup builders, this one recognises the "_customer" spellings.
     * "floating_customer", "temp_customer" and "app_customer" map to the FLOATING, TEMP and
     * REGISTERED labels, while "no_account" or "temp_account" leave USER_TYPE out. resendType is
     * non-null and always stored.
     */
    @JvmStatic
    fun resentSmsEvent(phoneNumber: String?, userType: String?, resendType: String): AnalyticsEvent {
        // ArrayMap keeps its few entries in compact arrays and behaves as a MutableMap, like the
        // HashMap used elsewhere.
        val params: MutableMap<EventParam, Any?> = ArrayMap()
        // This put is guarded: a null phone number means there is no PHONE_NUMBER key at all,
        // rather than a key mapped to null as in the other signup events.
        if (phoneNumber != null) {
            params[EventParam.PHONE_NUMBER] = phoneNumber
        }
        if (userType != null) {
            when (userType) {
                "floating_customer" -> params[EventParam.USER_TYPE] = EventValue.FLOATING.label
                "temp_customer" -> params[EventParam.USER_TYPE] = EventValue.TEMP.label
                "app_customer" -> params[EventParam.USER_TYPE] = EventValue.REGISTERED.label
            }
        }
        params[EventParam.RESEND_TYPE] = resendType
        return AnalyticsEvent(EventName.RESENT_SMS, params)
    }

    /**
     * Both values come from the label property of typed arguments, so no string matching is
     * needed. USER_TYPE here holds a GiftPromoVariant label rather than an account-type label.
     */
    fun selectedWhatIsNextPageEvent(userType: GiftPromoVariant, selection: UserAction): AnalyticsEvent {
        val params: MutableMap<EventParam, Any?> = HashMap()
        params[EventParam.USER_TYPE] = userType.label
        params[EventParam.SELECTION] = selection.label
        return AnalyticsEvent(EventName.SELECTED_FROM_WHAT_IS_NEXT_PAGE, params)
    }

    /**
     * VALUE receives the reminder choice string unchanged; it is non-null, so the key always holds
     * a string.
     */
    fun selectedWhatIsNextReminderEvent(value: String): AnalyticsEvent {
        val params: MutableMap<EventParam, Any?> = HashMap()
        params[EventParam.VALUE] = value
        return AnalyticsEvent(EventName.SELECTED_FROM_WHAT_IS_NEXT_REMINDER, params)
    }

    /**
     * Uses the same USER_TYPE source as selectedWhatIsNextPageEvent but records no selection.
     */
    fun viewedWhatIsNextPageEvent(userType: GiftPromoVariant): AnalyticsEvent {
        val params: MutableMap<EventParam, Any?> = HashMap()
        params[EventParam.USER_TYPE] = userType.label
        return AnalyticsEvent(EventName.VIEWED_WHAT_IS_NEXT_PAGE, params)
    }

    /**
     * emptyMap() returns a read-only empty map, whereas the builders that call HashMap() pass a
     * new mutable one. Either way the event carries no parameters.
     */
    fun viewedWhatsNextPageTicketEvent() = AnalyticsEvent(
            EventName.VIEWED_WHATS_NEXT_PAGE_TICKET,
            emptyMap()
    )

    /**
     * A parameterless close event, built the same way as viewedWhatsNextPageTicketEvent.
     */
    fun closedWhatsNextEvent() = AnalyticsEvent(
            EventName.CLOSED_WHATS_NEXT,
            emptyMap()
    )

    /**
     * source is non-null here, so SOURCE always holds a string.
     */
    fun dismissedWhatsNextEvent(source: String) = AnalyticsEvent(
            EventName.DISMISSED_WHATS_NEXT,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
            }
    )

    /**
     * All three values are stored as given, nulls included, under SOURCE, STORE_NAME and STORE_ID.
     */
    fun dismissedFollowRestaurantsPopupEvent(source: String?, storeName: String?, storeId: String?) = AnalyticsEvent(
            EventName.DISMISSED_FOLLOW_RESTAURANTS_POPUP,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.STORE_ID, storeId)
            }
    )

    /**
     * USER_TYPE is derived by removing every "_customer" substring. For example, "temp_customer"
     * becomes "temp", "app_customer" becomes "app", and "no_account" is left unchanged. A null
     * stays null through the safe call but is still stored under the key.
     */
    fun viewedMandatoryDataEvent(userType: String?, phoneNumber: String?) = AnalyticsEvent(
            EventName.VIEWED_MANDATORY_DATA_SCREEN,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.PHONE_NUMBER, phoneNumber)
                put(EventParam.USER_TYPE, userType?.replace("_customer", ""))
            }
    )

    /**
     * The Bundle object itself is stored as the RESPONSE value; nothing is read out of it here.
     */
    fun requestDidSucceedEvent(response: Bundle?) = AnalyticsEvent(
            EventName.REQUEST_DID_SUCCEED,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.RESPONSE, response)
            }
    )

    /**
     * Works like requestDidSucceedEvent, but the Bundle goes under ERROR_RESPONSE with the
     * REQUEST_ERROR name.
     */
    fun requestErrorEvent(errorResponse: Bundle?) = AnalyticsEvent(
            EventName.REQUEST_ERROR,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.ERROR_RESPONSE, errorResponse)
            }
    )

    /**
     * variance goes under ADDED_VARIANT, the key visitedLandingPageEvent also uses. USER_TYPE has
     * "_customer" removed, as in viewedMandatoryDataEvent.
     */
    fun completedSignupNewEvent(variance: String?, userType: String?, phoneNumber: String?) = AnalyticsEvent(
            EventName.COMPLETED_SIGNUP_NEW,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.ADDED_VARIANT, variance)
                put(EventParam.PHONE_NUMBER, phoneNumber)
                put(EventParam.USER_TYPE, userType?.replace("_customer", ""))
            }
    )

    /**
     * Both amounts arrive as strings and are stored without parsing, so their format is whatever
     * the caller supplies.
     */
    @JvmStatic
    fun completingOrderWithOutstandingPaymentEvent(orderTotal: String?, outstanding: String?) = AnalyticsEvent(
            EventName.COMPLETING_AN_ORDER_WITH_OUTSTANDING_PAYMENT,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.ORDER_VALUE, orderTotal)
                put(EventParam.OUTSTANDING_PAYMENT_VALUE, outstanding)
            }
    )

    /**
     * The answers list itself is stored under QUESTION_ANSWERS, not joined into one string.
     * USER_TYPE is stripped of "_customer"; a null userType stays null but keeps the key.
     */
    fun completedSurveyEvent(userType: String?, answers: List<String>) = AnalyticsEvent(
            EventName.COMPLETED_SURVEY,
            ArrayMap<EventParam, Any?>().apply {
                put(EventParam.USER_TYPE, userType?.replace("_customer", ""))
                put(EventParam.QUESTION_ANSWERS, answers)
            }
    )

    /**
     * Uses the same "_customer" stripping as completedSurveyEvent, without the answers.
     */
    fun skippedSurveyEvent(userType: String?) = AnalyticsEvent(
            EventName.SKIPPED_SURVEY,
            ArrayMap<EventParam, Any?>().apply {
                put(EventParam.USER_TYPE, userType?.replace("_customer", ""))
            }
    )

    /**
     * Writes the same keys in the same way as viewedMandatoryDataEvent; only the event name
     * differs.
     */
    fun viewedOptionalDataEvent(userType: String?, phoneNumber: String?) = AnalyticsEvent(
            EventName.VIEWED_OPTIONAL_DATA_SCREEN,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.PHONE_NUMBER, phoneNumber)
                put(EventParam.USER_TYPE, userType?.replace("_customer", ""))
            }
    )

    /**
     * Uses an if/else-if chain rather than when, with the same rule: "no_account" maps to
     * FLOATING, "temp_account" to TEMP, and anything else leaves USER_TYPE absent. Kotlin's == is
     * null-safe, so a null userType fails both tests without throwing.
     */
    @JvmStatic
    fun completedSignupEvent(method: String?, userType: String?, phoneNumber: String?) = AnalyticsEvent(
            EventName.COMPLETED_SIGNUP,
            HashMap<EventParam, Any?>().apply {
                if (userType == "no_account") {
                    put(EventParam.USER_TYPE, EventValue.FLOATING.label)
                } else if (userType == "temp_account") {
                    put(EventParam.USER_TYPE, EventValue.TEMP.label)
                }
                put(EventParam.METHOD, method)
                put(EventParam.PHONE_NUMBER, phoneNumber)
            }
    )

    /**
     * completedData is stored as a Boolean under COMPLETE_DATA. User-type handling matches
     * selectedSignupMethodEvent, so only the two "_account" values produce USER_TYPE.
     */
    @JvmStatic
    fun completedSignupDataEvent(method: String?, userType: String?, phoneNumber: String?, completedData: Boolean) = AnalyticsEvent(
            EventName.COMPLETED_SIGNUP_DATA,
            HashMap<EventParam, Any?>().apply {
                if (userType != null) {
                    when (userType) {
                        "no_account" -> put(EventParam.USER_TYPE, EventValue.FLOATING.label)
                        "temp_account" -> put(EventParam.USER_TYPE, EventValue.TEMP.label)
                    }
                }
                put(EventParam.METHOD, method)
                put(EventParam.COMPLETE_DATA, completedData)
                put(EventParam.PHONE_NUMBER, phoneNumber)
            }
    )

    /**
     * type is stored unchanged under TYPE, the key loginEvent also uses.
     */
    @JvmStatic
    fun logoutEvent(type: String?) = AnalyticsEvent(
            EventName.LOGOUT,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.TYPE, type)
            }
    )

    /**
     * The request Bundle is stored whole under REQUEST, with no fields extracted.
     */
    @JvmStatic
    fun apiRequestDetailsEvent(request: Bundle?) = AnalyticsEvent(
            EventName.API_REQUEST_DETAILS,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.REQUEST, request)
            }
    )

    /**
     * Shares VIEWED_ORDERING_MENU with the three private shapes reached through orderingMenuEvent
     * but carries only SOURCE. Readers of that event name therefore see two different key sets.
     */
    fun viewedOrderingMenuFromSourceEvent(source: String?) = AnalyticsEvent(
            EventName.VIEWED_ORDERING_MENU,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
            }
    )

    /**
     * Records only STORE_NAME for the menu-selection screen.
     */
    @JvmStatic
    fun orderingMenuSelectionEvent(storeName: String?) = AnalyticsEvent(
            EventName.VIEWED_ORDERING_MENU_SELECTION,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_NAME, storeName)
            }
    )

    /**
     * The selection string goes under the general TYPE key, next to STORE_NAME.
     */
    @JvmStatic
    fun selectedMenuSelectionEvent(storeName: String?, selection: String?) = AnalyticsEvent(
            EventName.SELECTED_FROM_MENU_SELECTION,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.TYPE, selection)
            }
    )

    /**
     * Summarises the pickup store list as counts and name strings. STORES_NAME puts " , " between
     * names, while AVAILABLE_STORES appends " , " after each open store. For example, A open, B
     * closed and C open give "A , B , C", "A , C , ", 3 and 2. A null list gives 0 and 0 with
     * empty builders. TYPE is the literal "pickup" and the name is VISITED_ORDERING_TAB.
     */
    @JvmStatic
    fun viewedPickupOrderingEvent(pickupStores: List<PickUpStoreAnalyticsItem>?, areaName: String?, openingSource: String?, experimentPointsBackVisible: Boolean): AnalyticsEvent {
        val params: MutableMap<EventParam, Any?> = HashMap()
        params[EventParam.AREA_NAME] = areaName
        params[EventParam.TYPE] = "pickup"
        // SOURCE is looked up in PaymentMappings.tabPlacementMap, not the triggerMap used by
        // viewedManualZoneSheetEvent. A source is reported with a value only when this mapping has
        // an entry for it.
        params[EventParam.SOURCE] = PaymentMappings.tabPlacementMap[openingSource]
        var storeAvailableName = StringBuilder()
        var storeName = StringBuilder()
        var numberStoreAvailable = 0
        // The Elvis fallback counts a null list as zero stores instead of throwing; the null check
        // below then skips the loop.
        val totalNumberStore: Int = pickupStores?.size ?: 0
        if (pickupStores != null) {
            for (i in pickupStores.indices) {
                storeName.append(pickupStores[i].name)
                // The separator goes only between names and is skipped after the last index, so a
                // single store yields just its name.
                if (i != pickupStores.size - 1) storeName.append(" , ")
                val isBranchOpen: Boolean = pickupStores[i].isBranchOpened
                if (isBranchOpen) {
                    numberStoreAvailable++
                    storeAvailableName.append(pickupStores[i].name).append(" , ")
                }
            }
        }
        // The StringBuilder objects themselves become the values; they are not turned into Strings
        // here.
        params[EventParam.AVAILABLE_STORES] = storeAvailableName
        params[EventParam.STORES_NAME] = storeName
        params[EventParam.STORES_NUMBER] = totalNumberStore
        params[EventParam.AVAILABLE_STORES_NUMBER] = numberStoreAvailable
        params[EventParam.EXPERIMENT_POINTS_BACK_VISIBLE] = experimentPointsBackVisible
        return AnalyticsEvent(EventName.VISITED_ORDERING_TAB, params)
    }

    /**
     * Delivery counterpart of viewedPickupOrderingEvent, with the same joining and counting plus
     * ZONE_NAME and the literal TYPE "delivery". The list is non-null; an empty list gives counts
     * of 0 and empty builders. Names come from store.getName() and openness from
     * branch.isBranchOpen, so a store listed twice appears twice in both strings.
     */
    @JvmStatic
    fun visitedOrderingTabEvent(deliveryLocations: List<DeliveryLocation>, areaName: String?, zoneName: String?, openingSource: String?, experimentPointsBackVisible: Boolean): AnalyticsEvent {
        val params: MutableMap<EventParam, Any?> = HashMap()
        var storeAvailableName = StringBuilder()
        var storeName = StringBuilder()
        var numberStoreAvailable = 0
        // The total counts every location entry, open or closed; only AVAILABLE_STORES_NUMBER
        // depends on the branch being open.
        val totalNumberStore: Int = deliveryLocations.size
        for (i in deliveryLocations.indices) {
            storeName.append(deliveryLocations[i].store.getName())
            if (i != deliveryLocations.size - 1) storeName.append(" , ")
            val isBranchOpen: Boolean = deliveryLocations[i].branch.isBranchOpen
            if (isBranchOpen) {
                numberStoreAvailable++
                storeAvailableName.append(deliveryLocations[i].store.getName()).append(" , ")
            }
        }
        params[EventParam.AVAILABLE_STORES] = storeAvailableName
        params[EventParam.STORES_NAME] = storeName
        params[EventParam.STORES_NUMBER] = totalNumberStore
        params[EventParam.AVAILABLE_STORES_NUMBER] = numberStoreAvailable
        params[EventParam.AREA_NAME] = areaName
        params[EventParam.ZONE_NAME] = zoneName
        params[EventParam.TYPE] = "delivery"
        params[EventParam.SOURCE] = PaymentMappings.tabPlacementMap[openingSource]
        params[EventParam.EXPERIMENT_POINTS_BACK_VISIBLE] = experimentPointsBackVisible
        return AnalyticsEvent(EventName.VISITED_ORDERING_TAB, params)
    }

    /**
     * A third VISITED_ORDERING_TAB builder. It leaves SOURCE out when source is null instead of
     * storing null, and it stores the caller's type string rather than a fixed "pickup" or
     * "delivery". It sends no store names or counts.
     */
    fun visitedOrderingTabFromZoneEvent(source: String?, areaName: String, zoneName: String, type: String): AnalyticsEvent {
        val params: MutableMap<EventParam, Any?> = HashMap()
        if (source != null) params[EventParam.SOURCE] = source
        params[EventParam.ZONE_NAME] = zoneName
        params[EventParam.AREA_NAME] = areaName
        params[EventParam.TYPE] = type
        return AnalyticsEvent(EventName.VISITED_ORDERING_TAB, params)
    }

    /**
     * Picks one of three private shapes. isOutOfZone is tested first and wins, so isOutOfZone=true
     * with isDelivery=true still gives the out-of-zone shape; otherwise true picks delivery and
     * false picks pickup. Unused arguments are dropped: pickup ignores delivery time, fees, zone
     * and minimum value. Delivery ignores both pickup times. Out-of-zone ignores branch, times,
     * fees and minimum value.
     */
    @JvmStatic
    fun orderingMenuEvent(isOutOfZone: Boolean, isDelivery: Boolean, source: String, storeName: String, storeNameInEnglish: String, storeNameInArabic: String?,
                          type: String, state: String, branchName: String?, deliveryTime: Int?, deliveryFees: BigDecimal?,
                          pickupTravelTime: Int?, pickupPreparationTime: Int?, zoneName: String?,
                          hasRedeemableGift: Boolean, orderMinValue: BigDecimal?, storeId: String,
                          hasPromo: Boolean, hasOnlinePromo: Boolean, hasCashBackPromo: Boolean, storyId: String?): AnalyticsEvent {
        return if (isOutOfZone) {
            orderingMenuOutOfZoneEvent(source, storeName, storeNameInEnglish, storeNameInArabic, type, state, zoneName,
                    hasRedeemableGift, storeId, hasPromo, hasOnlinePromo, hasCashBackPromo, storyId)
        } else {
            if (isDelivery) orderingMenuDeliveryEvent(source, storeName, storeNameInEnglish, storeNameInArabic, type, state, branchName, deliveryTime,
                    deliveryFees, zoneName, hasRedeemableGift, orderMinValue, storeId, hasPromo, hasOnlinePromo, hasCashBackPromo, storyId)
            else orderingMenuPickupEvent(source, storeName, storeNameInEnglish, storeNameInArabic, type, state, branchName, pickupTravelTime,
                    pickupPreparationTime, hasRedeemableGift, storeId, hasPromo, hasOnlinePromo, hasCashBackPromo, storyId)
        }
    }

    /**
     * Pickup shape: pickupTravelTime goes under DISTANCE_IN_TIME and pickupPreparationTime under
     * PICKUP_TIME. No zone or fee keys are written.
     */
    private fun orderingMenuPickupEvent(source: String?, storeName: String?, storeNameEn: String?, storeNameAr: String?,
                                        type: String?, state: String?, branchName: String?, pickupTravelTime: Int?,
                                        pickupPreparationTime: Int?, hasRedemption: Boolean, storeId: String?, menuHasAPromo: Boolean,
                                        menuHasAnOnlinePromo: Boolean, menuHasCashbackPromo: Boolean, storyID: String?) = AnalyticsEvent(
            EventName.VIEWED_ORDERING_MENU,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.STORE_NAME_IN_ENGLISH, storeNameEn)
                put(EventParam.STORE_NAME_IN_ARABIC, storeNameAr)
                put(EventParam.TYPE, type)
                put(EventParam.STATE, state)
                put(EventParam.BRANCH_NAME, branchName)
                put(EventParam.DISTANCE_IN_TIME, pickupTravelTime)
                put(EventParam.PICKUP_TIME, pickupPreparationTime)
                put(EventParam.HAS_GIFT, hasRedemption)
                // ORDER_MIN_VALUE is the Int 0 here, while the delivery shape stores the caller's
                // BigDecimal, so the value type under this key depends on the shape.
                put(EventParam.ORDER_MIN_VALUE, 0)
                put(EventParam.STORE_ID, storeId)
                put(EventParam.MENU_HAS_A_PROMO, menuHasAPromo)
                put(EventParam.MENU_HAS_AN_ONLINE_PROMO, menuHasAnOnlinePromo)
                put(EventParam.HAS_CASHBACK_PROMO, menuHasCashbackPromo)
                put(EventParam.STORY_ID, storyID)
            }
    )

    /**
     * Delivery shape: the only one that carries DELIVERY_TIME, DELIVERY_FEES and the caller's
     * orderMinValue. The zone goes under ZONE_NAME.
     */
    private fun orderingMenuDeliveryEvent(source: String?, storeName: String?, storeNameEn: String?, storeNameAr: String?,
                                          type: String?, state: String?, branchName: String?, deliveryTimeInMin: Int?, deliveryCost: BigDecimal?,
                                          zone: String?, hasRedemption: Boolean, orderMinValue: BigDecimal?, storeId: String?,
                                          menuHasAPromo: Boolean, menuHasAnOnlinePromo: Boolean, menuHasCashbackPromo: Boolean, storyID: String?) = AnalyticsEvent(
            EventName.VIEWED_ORDERING_MENU,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.STORE_NAME_IN_ENGLISH, storeNameEn)
                put(EventParam.STORE_NAME_IN_ARABIC, storeNameAr)
                put(EventParam.TYPE, type)
                put(EventParam.STATE, state)
                put(EventParam.BRANCH_NAME, branchName)
                put(EventParam.DELIVERY_TIME, deliveryTimeInMin)
                put(EventParam.DELIVERY_FEES, deliveryCost)
                put(EventParam.ZONE_NAME, zone)
                put(EventParam.HAS_GIFT, hasRedemption)
                put(EventParam.ORDER_MIN_VALUE, orderMinValue)
                put(EventParam.STORE_ID, storeId)
                put(EventParam.MENU_HAS_A_PROMO, menuHasAPromo)
                put(EventParam.MENU_HAS_AN_ONLINE_PROMO, menuHasAnOnlinePromo)
                put(EventParam.HAS_CASHBACK_PROMO, menuHasCashbackPromo)
                put(EventParam.STORY_ID, storyID)
            }
    )

    /**
     * Out-of-zone shape: it has no branch or timing keys but still records ZONE_NAME.
     * ORDER_MIN_VALUE is the Int 0, as in the pickup shape.
     */
    private fun orderingMenuOutOfZoneEvent(source: String?, storeName: String?, storeNameEn: String?, storeNameAr: String?, type: String?,
                                           state: String?, zone: String?,
                                           hasRedemption: Boolean, storeId: String?, menuHasAPromo: Boolean,
                                           menuHasAnOnlinePromo: Boolean, menuHasCashbackPromo: Boolean, storyID: String?) = AnalyticsEvent(
            EventName.VIEWED_ORDERING_MENU,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.STORE_NAME_IN_ENGLISH, storeNameEn)
                put(EventParam.STORE_NAME_IN_ARABIC, storeNameAr)
                put(EventParam.TYPE, type)
                put(EventParam.STATE, state)
                put(EventParam.ZONE_NAME, zone)
                put(EventParam.HAS_GIFT, hasRedemption)
                put(EventParam.ORDER_MIN_VALUE, 0)
                put(EventParam.STORE_ID, storeId)
                put(EventParam.MENU_HAS_A_PROMO, menuHasAPromo)
                put(EventParam.MENU_HAS_AN_ONLINE_PROMO, menuHasAnOnlinePromo)
                put(EventParam.HAS_CASHBACK_PROMO, menuHasCashbackPromo)
                put(EventParam.STORY_ID, storyID)
            }
    )

    /**
     * The zone the pin resolved to is stored under ZONE_NAME, the key the ordering events also
     * use.
     */
    @JvmStatic
    fun addingLocationUsingPinEvent(zoneName: String?) = AnalyticsEvent(
            EventName.ADDING_LOCATION_USING_PIN,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.ZONE_NAME, zoneName)
            }
    )

    /**
     * pointsToUnlockGift and spendToUnlockGift are non-null Ints, so both keys always hold
     * numbers; the string fields may be null.
     */
    @JvmStatic
    fun tappedLockedGiftEvent(storeId: String?, storeName: String?, storeNameInEnglish: String?, storeNameInArabic: String?, storeType: String?,
                              giftName: String?, pointsToUnlockGift: Int, spendToUnlockGift: Int, giftType: String?): AnalyticsEvent {
        val params: MutableMap<EventParam, Any?> = HashMap()
        params[EventParam.STORE_ID] = storeId
        params[EventParam.GIFT_TYPE] = giftType
        params[EventParam.STORE_NAME] = storeName
        params[EventParam.STORE_NAME_IN_ENGLISH] = storeNameInEnglish
        params[EventParam.STORE_NAME_IN_ARABIC] = storeNameInArabic
        params[EventParam.STORE_TYPE] = storeType
        params[EventParam.GIFT_NAME] = giftName
        params[EventParam.POINTS_TO_UNLOCK_GIFT] = pointsToUnlockGift
        params[EventParam.SPEND_TO_UNLOCK_GIFT] = spendToUnlockGift
        return AnalyticsEvent(EventName.TAPPED_ON_ALOCKED_GIFT, params)
    }

    /**
     * Unlike the locked-gift event, this one records STORE_ORDERING_TYPE and carries no unlock
     * thresholds.
     */
    @JvmStatic
    fun tappedUnlockedGiftEvent(storeId: String?, storeName: String?, storeNameInEnglish: String?, storeNameInArabic: String?, storeType: String?,
                                storeOrderingType: String?, giftName: String?, giftType: String?): AnalyticsEvent {
        val params: MutableMap<EventParam, Any?> = HashMap()
        params[EventParam.STORE_ID] = storeId
        params[EventParam.GIFT_TYPE] = giftType
        params[EventParam.STORE_NAME] = storeName
        params[EventParam.STORE_NAME_IN_ENGLISH] = storeNameInEnglish
        params[EventParam.STORE_NAME_IN_ARABIC] = storeNameInArabic
        params[EventParam.STORE_TYPE] = storeType
        params[EventParam.STORE_ORDERING_TYPE] = storeOrderingType
        params[EventParam.GIFT_NAME] = giftName
        return AnalyticsEvent(EventName.TAPPED_ON_AN_UNLOCKED_GIFT, params)
    }

    /**
     * These thresholds refer to the next gift and use their own NEXT keys. hasGift is stored as a
     * Boolean under HAS_GIFT, the key the menu and map events also use.
     */
    @JvmStatic
    fun viewedMapGiftListEvent(storeId: String?, storeNameInEnglish: String?, storeNameInArabic: String?, storeType: String?,
                               storeOrderingType: String?, pointsToUnlockNextGift: Int, spendToUnlockNextGift: Int, topUnlockedGift: String?,
                               hasGift: Boolean, nextGiftToUnlock: String?): AnalyticsEvent {
        val params: MutableMap<EventParam, Any?> = HashMap()
        params[EventParam.POINTS_TO_UNLOCK_NEXT_GIFT] = pointsToUnlockNextGift
        params[EventParam.SPEND_TO_UNLOCK_NEXT_GIFT] = spendToUnlockNextGift
        params[EventParam.STORE_ID] = storeId
        params[EventParam.STORE_NAME_IN_ENGLISH] = storeNameInEnglish
        params[EventParam.STORE_NAME_IN_ARABIC] = storeNameInArabic
        params[EventParam.STORE_TYPE] = storeType
        params[EventParam.TOP_UNLOCKED_GIFT] = topUnlockedGift
        params[EventParam.HAS_GIFT] = hasGift
        params[EventParam.STORE_ORDERING_TYPE] = storeOrderingType
        params[EventParam.NEXT_GIFT_TO_UNLOCK] = nextGiftToUnlock
        return AnalyticsEvent(EventName.VIEWED_MAP_GIFTLIST, params)
    }

    /**
     * Stores the store name, store id and source, each possibly null.
     */
    @JvmStatic
    fun tappedOnGetGiftFabEvent(storeName: String?, storeId: String?, source: String?) = AnalyticsEvent(
            EventName.TAPPED_ON_MENU_GIFT_FAB,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.STORE_ID, storeId)
                put(EventParam.SOURCE, source)
            }
    )

    /**
     * Carries no parameters; a new empty HashMap is passed for each call.
     */
    @JvmStatic
    fun tappedOnGiftListFabEvent() = AnalyticsEvent(
            EventName.TAPPED_ON_MENU_GIFT_LIST,
            HashMap<EventParam, Any?>()
    )

    /**
     * isDelivery becomes the TYPE value: true gives the DELIVERY label and false the PICKUP label.
     * The basket, menu-item, checkout and cancel builders repeat this rule.
     */
    @JvmStatic
    fun addedGiftListItemEvent(isDelivery: Boolean, source: String?, storeId: String?, storeName: String?,
                               storeNameInEnglish: String?, storeNameInArabic: String?, basketId: String?, giftName: String?, giftType: String?,
    ) = AnalyticsEvent(
            EventName.ADDED_GIFT_LIST_ITEM,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
                put(EventParam.STORE_ID, storeId)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.STORE_NAME_IN_ENGLISH, storeNameInEnglish)
                put(EventParam.STORE_NAME_IN_ARABIC, storeNameInArabic)
                put(EventParam.GIFT_NAME, giftName)
                put(EventParam.BASKET_ID, basketId)
                put(EventParam.GIFT_TYPE, giftType)
                if (isDelivery) put(EventParam.TYPE, EventValue.DELIVERY.label) else put(EventParam.TYPE, EventValue.PICKUP.label)
            }
    )

    /**
     * The list must hold at least one item: index 0 is read before the loop, so an empty list
     * throws IndexOutOfBoundsException. Only nameEn is used, joined with ", " between names; for
     * example, [Pizza, Sushi, Grill] gives "Pizza, Sushi, Grill", and one item gives just its
     * name.
     */
    @JvmStatic
    fun cuisinesFiltrationEvent(selectedCuisines: List<SelectableItem>) = AnalyticsEvent(
            EventName.CUISINES_FILTRATION, HashMap<EventParam, Any?>().apply {
        var allCuisines = StringBuilder(selectedCuisines[0].nameEn)
        // The loop starts at 1 because the first name already seeded the builder, so the separator
        // comes before each later name and never trails.
        for (i in 1 until selectedCuisines.size) {
            allCuisines.append(", ")
            allCuisines.append(selectedCuisines[i].nameEn)
        }
        put(EventParam.CUISINE_TYPE, allCuisines)
    })

    /**
     * When item is null, neither ITEM_NAME nor IS_TOP_SELLER is written. Otherwise enName is
     * preferred and arName is the fallback when enName is null. If both are null, ITEM_NAME is
     * present with null. BRANCH_NAME and STORY_ID are always written.
     */
    @JvmStatic
    fun viewedMenuItemEvent(isDelivery: Boolean, storeId: String?, storeName: String?, storeNameInEnglish: String?, storeNameInArabic: String?, basketId: String?,
                            item: OrderingItem?, branchName: String?, storyId: String?) = AnalyticsEvent(
            EventName.VIEWED_MENU_ITEM,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_ID, storeId)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.STORE_NAME_IN_ENGLISH, storeNameInEnglish)
                put(EventParam.STORE_NAME_IN_ARABIC, storeNameInArabic)
                put(EventParam.BASKET_ID, basketId)
                if (isDelivery) put(EventParam.TYPE, EventValue.DELIVERY.label) else put(EventParam.TYPE, EventValue.PICKUP.label)
                if (item != null) {
                    if (item.enName != null) put(EventParam.ITEM_NAME, item.enName)
                    else put(EventParam.ITEM_NAME, item.arName)
                    put(EventParam.IS_TOP_SELLER, item.isBestSeller)
                }
                put(EventParam.BRANCH_NAME, branchName)
                put(EventParam.STORY_ID, storyId)
            }
    )

    /**
     * arrayMapOf builds an androidx ArrayMap straight from the pairs; a null storeName is still
     * stored under STORE_NAME.
     */
    fun tappedChangeBranchFromMenuEvent(storeId: String, storeName: String?) = AnalyticsEvent(
            EventName.TAPPED_ON_CHANGE_BRANCH_FROM_THE_MENU,
            arrayMapOf(EventParam.STORE_ID to storeId, EventParam.STORE_NAME to storeName)
    )

    /**
     * Uses the same item-name rule as viewedMenuItemEvent, adds SOURCE and HAS_COMMENT, and has no
     * STORY_ID.
     */
    @JvmStatic
    fun addedMenuItemEvent(source: String?, hasComment: Boolean, isDelivery: Boolean, storeId: String?, storeName: String?, storeNameInEnglish: String?, storeNameInArabic: String?, basketId: String?, item: OrderingItem?, branchName: String?) = AnalyticsEvent(
            EventName.ADDED_MENU_ITEM,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
                put(EventParam.STORE_ID, storeId)
                put(EventParam.HAS_COMMENT, hasComment)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.STORE_NAME_IN_ENGLISH, storeNameInEnglish)
                put(EventParam.STORE_NAME_IN_ARABIC, storeNameInArabic)
                put(EventParam.BASKET_ID, basketId)
                if (isDelivery) put(EventParam.TYPE, EventValue.DELIVERY.label) else put(EventParam.TYPE, EventValue.PICKUP.label)
                if (item != null) {
                    if (item.enName != null) put(EventParam.ITEM_NAME, item.enName)
                    else put(EventParam.ITEM_NAME, item.arName)
                    put(EventParam.IS_TOP_SELLER, item.isBestSeller)
                }
                put(EventParam.BRANCH_NAME, branchName)
            }
    )

    /**
     * A trimmed twin of addedMenuItemEvent under ADDED_MENU_ITEM_FIREBASE. It records the item's
     * id and BRANCH_ID instead of item names, the STORE_NAME_IN_ENGLISH and STORE_NAME_IN_ARABIC
     * keys and the branch name. A null item stores ITEM_ID as null rather than leaving it out.
     */
    @JvmStatic
    fun addedMenuItemFirebaseEvent(source: String?, hasComment: Boolean, isDelivery: Boolean, storeId: String?, storeName: String?,
                                   basketId: String?, item: OrderingItem?, branchID: String?) = AnalyticsEvent(
            EventName.ADDED_MENU_ITEM_FIREBASE,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
                put(EventParam.STORE_ID, storeId)
                put(EventParam.HAS_COMMENT, hasComment)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.BASKET_ID, basketId)
                put(EventParam.BRANCH_ID, branchID)
                if (isDelivery) put(EventParam.TYPE, EventValue.DELIVERY.label) else put(EventParam.TYPE, EventValue.PICKUP.label)
                put(EventParam.ITEM_ID, item?.id)
            }
    )

    /**
     * Carries no parameters.
     */
    @JvmStatic
    fun visitedOrderingHistoryEvent() = AnalyticsEvent(
            EventName.VISITED_ORDERING_HISTORY,
            HashMap<EventParam, Any?>()
    )

    /**
     * TYPE comes from isDelivery, as in the other order builders. HAS_COMMENT and WITH_PROMO_CODE
     * are stored as plain Booleans.
     */
    @JvmStatic
    fun proceedOnBasketEvent(hasComment: Boolean, withPromoCode: Boolean, isDelivery: Boolean, storeName: String?, basketId: String?) = AnalyticsEvent(
            EventName.PROCEED_ON_BASKET,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.HAS_COMMENT, hasComment)
                put(EventParam.WITH_PROMO_CODE, withPromoCode)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.BASKET_ID, basketId)
                if (isDelivery) put(EventParam.TYPE, EventValue.DELIVERY.label) else put(EventParam.TYPE, EventValue.PICKUP.label)
            }
    )

    /**
     * Stores the source and store name of the story that was opened.
     */
    fun viewedStoryEvent(source: String?, storeName: String?) = AnalyticsEvent(
            EventName.VIEWED_A_STORY,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
                put(EventParam.STORE_NAME, storeName)
            }
    )

    /**
     * Stores the five location-view fields as given, nulls included.
     */
    @JvmStatic
    fun viewedStoreLocationEvent(source: String?, basketId: String?, storeName: String?, storeId: String?, branchName: String?) = AnalyticsEvent(
            EventName.VIEWED_STORE_LOCATION,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
                put(EventParam.BASKET_ID, basketId)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.STORE_ID, storeId)
                put(EventParam.BRANCH_NAME, branchName)
            }
    )

    /**
     * basketValue is stored as the BigDecimal passed, with no rounding or conversion.
     */
    @JvmStatic
    fun viewedCheckoutEvent(storeId: String?, storeName: String?, storeNameInEnglish: String?, storeNameInArabic: String?,
                            basketValue: BigDecimal?, isDelivery: Boolean, hasComment: Boolean, branchName: String?, basketId: String?,
                            withPromoCode: Boolean) = AnalyticsEvent(
            EventName.VIEWED_CHECKOUT,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_ID, storeId)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.STORE_NAME_IN_ENGLISH, storeNameInEnglish)
                put(EventParam.STORE_NAME_IN_ARABIC, storeNameInArabic)
                put(EventParam.BASKET_VALUE, basketValue)
                if (isDelivery) put(EventParam.TYPE, EventValue.DELIVERY.label) else put(EventParam.TYPE, EventValue.PICKUP.label)
                put(EventParam.HAS_COMMENT, hasComment)
                put(EventParam.BRANCH_NAME, branchName)
                put(EventParam.BASKET_ID, basketId)
                put(EventParam.WITH_PROMO_CODE, withPromoCode)
            }
    )

    /**
     * Twin of viewedCheckoutEvent under VIEWED_CHECKOUT_FIREBASE. It records BRANCH_ID instead of
     * BRANCH_NAME and leaves out every store-name key.
     */
    @JvmStatic
    fun   viewedCheckoutFirebaseEvent(storeId: String?, basketValue: BigDecimal?, isDelivery: Boolean, hasComment: Boolean, branchID: String?, basketId: String?, withPromoCode: Boolean) = AnalyticsEvent(
            EventName.VIEWED_CHECKOUT_FIREBASE,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_ID, storeId)
                put(EventParam.BASKET_VALUE, basketValue)

                if (isDelivery) put(EventParam.TYPE, EventValue.DELIVERY.label) else put(EventParam.TYPE, EventValue.PICKUP.label)
                put(EventParam.HAS_COMMENT, hasComment)
                put(EventParam.BRANCH_ID, branchID)
                put(EventParam.BASKET_ID, basketId)
                put(EventParam.WITH_PROMO_CODE, withPromoCode)
            }
    )

    /**
     * Carries no parameters; it is declared with an explicit AnalyticsEvent return type.
     */
    @JvmStatic
    fun tappedOrderTrackingCardEvent(): AnalyticsEvent = AnalyticsEvent(EventName.TAPPED_ON_ORDER_TRACKING_CARD, HashMap())

    /**
     * Records only SOURCE, which may be null.
     */
    @JvmStatic
    fun appOpenEvent(source: String?) = AnalyticsEvent(
            EventName.APP_OPEN,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
            }
    )

    /**
     * The banner id goes under the general ID key, shared with tappedPopupEvent.
     */
    @JvmStatic
    fun tappedBannerCardEvent(id: String?) = AnalyticsEvent(
            EventName.TAPPED_ON_A_BANNER_CARD,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.ID, id)
            }
    )

    /**
     * Stores store and branch names with HAS_GIFT and HAS_PROMO Booleans; tappedMapPinEvent writes
     * the same four keys.
     */
    fun tappedMapCardEvent(storeName: String?, branchName: String?, hasGift: Boolean, hasPromo: Boolean) = AnalyticsEvent(
            EventName.TAPPED_ON_MAP_CARD,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.BRANCH_NAME, branchName)

                put(EventParam.HAS_GIFT, hasGift)
                put(EventParam.HAS_PROMO, hasPromo)
            }
    )

    /**
     * The popup id goes under ID, like the banner id in tappedBannerCardEvent.
     */
    @JvmStatic
    fun tappedPopupEvent(id: String?) = AnalyticsEvent(
            EventName.TAPPED_ON_A_POPUP,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.ID, id)
            }
    )

    /**
     * The order type string goes under TYPE unchanged.
     */
    fun shareOrderEvent(storeName: String?, orderType: String?) = AnalyticsEvent(
            EventName.SHARE_ORDER,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.TYPE, orderType)
            }
    )

    /**
     * screenName is stored under SOURCE, not SCREEN_NAME, and the channel under SOCIAL_CHANNEL.
     */
    fun shareReferralPromoEvent(screenName: String, socialChannel: String) = AnalyticsEvent(
            EventName.SHARE_REFERRAL_PROMO,
            ArrayMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, screenName)
                put(EventParam.SOCIAL_CHANNEL, socialChannel)
            }
    )

    /**
     * cancelReason and cancelReasonId are non-null, so CANCEL_REASON and CANCEL_REASON_ID always
     * hold values. TYPE comes from isDelivery.
     */
    fun canceledOrderEvent(isDelivery: Boolean, storeName: String?, orderId: String?, basketId: String?, hasPromo: Boolean, hasRedemption: Boolean, promoName: String?, promoId: String?, branchName: String?, cancelReason: String, cancelReasonId: Int) = AnalyticsEvent(
            EventName.CANCELED_ORDER,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.BASKET_ID, basketId)
                put(EventParam.ORDER_ID, orderId)
                put(EventParam.HAS_PROMO, hasPromo)
                put(EventParam.HAS_REDEMPTION, hasRedemption)
                put(EventParam.PROMO_NAME, promoName)
                put(EventParam.PROMO_ID, promoId)
                put(EventParam.BRANCH_NAME, branchName)
                if (isDelivery) put(EventParam.TYPE, EventValue.DELIVERY.label) else put(EventParam.TYPE, EventValue.PICKUP.label)
                put(EventParam.CANCEL_REASON, cancelReason)
                put(EventParam.CANCEL_REASON_ID, cancelReasonId)
            }
    )

    /**
     * The single store name is stored under STORES_NAME, the key the ordering-tab events fill with
     * joined name lists.
     */
    fun viewedAutoFollowedPopupEvent(source: String?, storeName: String?, storeId: String?) = AnalyticsEvent(
            EventName.VIEWED_AUTO_FOLLOWED_POPUP,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
                put(EventParam.STORES_NAME, storeName)
                put(EventParam.STORE_ID, storeId)
            }
    )

    /**
     * Uses the same STORES_NAME and STORE_ID keys as viewedAutoFollowedPopupEvent.
     */
    fun disabledAutoFollowEvent(storeName: String?, storeId: String?) = AnalyticsEvent(
            EventName.DISABLED_AUTO_FOLLOW,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORES_NAME, storeName)
                put(EventParam.STORE_ID, storeId)
            }
    )

    /**
     * Carries no parameters.
     */
    @JvmStatic
    fun internetConnectionErrorEvent(): AnalyticsEvent {
        return AnalyticsEvent(EventName.INTERNET_CONNECTION_ERROR, HashMap())
    }

    /**
     * Carries no parameters.
     */
    @JvmStatic
    fun reloadInternetConnectionEvent(): AnalyticsEvent {
        return AnalyticsEvent(EventName.RELOAD_INTERNET_CONNECTION, HashMap())
    }

    /**
     * The phone goes under PHONE, not PHONE_NUMBER, and the survey type under TYPE.
     */
    fun clickedPushNotificationEvent(phoneNumber: String, surveyType: String): AnalyticsEvent {
        val map = HashMap<EventParam, Any?>().apply {
            put(EventParam.PHONE, phoneNumber)
            put(EventParam.TYPE, surveyType)
        }
        return AnalyticsEvent(EventName.CLICKED_PUSH_NOTIFICATION, map)
    }

    /**
     * Appends each name followed by ", ", so the set {A, B} gives "A, B, " or "B, A, ", because
     * HashSet iteration order is not defined. storesSize is stored as passed and is not taken from
     * the set, so it can differ from the number of names.
     */
    fun viewedMapViewEvent(storesName: HashSet<String>, storesSize: Int, hasPromo: Boolean): AnalyticsEvent {
        val allAvailableStores = StringBuilder()
        storesName.forEach {
            allAvailableStores.append("$it, ")
        }
        val map = HashMap<EventParam, Any?>().apply {
            put(EventParam.STORES_NAME, allAvailableStores)
            put(EventParam.NUMBER_OF_STORES, storesSize)
            put(EventParam.HAS_PROMO, hasPromo)
        }
        return AnalyticsEvent(EventName.VIEWED_MAP_VIEW, map)
    }

    /**
     * Carries no parameters.
     */
    fun closedMapViewEvent(): AnalyticsEvent {
        return AnalyticsEvent(EventName.CLOSED_MAP_VIEW, HashMap())
    }

    /**
     * Both ids are non-null, so ORDER_ID and USER_ID always hold strings.
     */
    fun multipleOrdersPopupViewedEvent(orderId: String, userId: String): AnalyticsEvent {
        val map = HashMap<EventParam, Any?>().apply {
            put(EventParam.ORDER_ID, orderId)
            put(EventParam.USER_ID, userId)
        }
        return AnalyticsEvent(EventName.MULTIPLE_ORDERS_POPUP_VIEWED, map)
    }

    /**
     * Adds the chosen restaurant under RESTAURANT_ID to the ids from the popup event.
     */
    fun restaurantSelectedForMultipleOrderEvent(orderId: String, userId: String, restaurantId: String): AnalyticsEvent {
        val map = HashMap<EventParam, Any?>().apply {
            put(EventParam.ORDER_ID, orderId)
            put(EventParam.USER_ID, userId)
            put(EventParam.RESTAURANT_ID, restaurantId)
        }
        return AnalyticsEvent(EventName.RESTAURANT_SELECTED_FOR_MULTIPLE_ORDER, map)
    }

    /**
     * storeId is stored under RESTAURANT_ID, the key restaurantSelectedForMultipleOrderEvent uses
     * for the chosen restaurant.
     */
    @JvmStatic
    fun multipleOrderPlacedEvent(storeId: String, orderId: String, userId: String, source: String): AnalyticsEvent {
        val map = HashMap<EventParam, Any?>().apply {
            put(EventParam.RESTAURANT_ID, storeId)
            put(EventParam.USER_ID, userId)
            put(EventParam.ORDER_ID, orderId)
            put(EventParam.SOURCE, source)
        }
        return AnalyticsEvent(EventName.MULTIPLE_ORDER_PLACED, map)
    }

    /**
     * The country string is stored under COUNTRY_OF_EXPLORATION, possibly null.
     */
    @JvmStatic
    fun exploreLocationEvent(countryOfExploration: String?): AnalyticsEvent {
        val map = HashMap<EventParam, Any?>().apply {
            put(EventParam.COUNTRY_OF_EXPLORATION, countryOfExploration)
        }
        return AnalyticsEvent(EventName.EXPLORE_LOCATION, map)
    }

    /**
     * Carries no parameters.
     */
    @JvmStatic
    fun invalidPromoCodeEvent(): AnalyticsEvent {
        return AnalyticsEvent(EventName.INVALID_PROMO_CODE, HashMap())
    }

    /**
     * All five failure details are stored as given; none is required.
     */
    @JvmStatic
    fun failedPromoEvent(storeName: String?, promoName: String?, errorMessage: String?, errorCode: String?, failureReason: String?) =
            AnalyticsEvent(
                    EventName.FAILED_PROMO, HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.PROMO_NAME, promoName)
                put(EventParam.ERROR_MESSAGE, errorMessage)
                put(EventParam.ERROR_CODE, errorCode)
                put(EventParam.FAILURE_REASON, failureReason)
            })

    /**
     * promoType goes under PROMO_TYPE_SMALL, a separate key from the PROMO_TYPE used by the
     * checkout events.
     */
    @JvmStatic
    fun addedPromoEvent(storeName: String?, promoName: String?, orderType: String?, promoType: String?) =
            AnalyticsEvent(
                    EventName.ADDED_PROMO, HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.PROMO_NAME, promoName)
                put(EventParam.ORDER_TYPE, orderType)
                put(EventParam.PROMO_TYPE_SMALL, promoType)
            })

    /**
     * Stores the six tracking fields unchanged, with the order type under ORDER_TYPE.
     */
    fun viewedTrackingEvent(source: String?, storeName: String?, storeId: String?, status: String?, orderId: String?, orderType: String?) =
            AnalyticsEvent(
                    EventName.VIEWED_TRACKING, HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.STORE_ID, storeId)
                put(EventParam.STATUS, status)
                put(EventParam.ORDER_ID, orderId)
                put(EventParam.ORDER_TYPE, orderType)
            })

    /**
     * Stores the store, status and source as given.
     */
    fun viewedFollowingPerksPopupEvent(storeName: String?, storeId: String?, status: String?, source: String?) =
            AnalyticsEvent(EventName.VIEWED_FOLLOWING_PERKS_POPUP, HashMap<EventParam, Any?>()
                    .apply {
                        put(EventParam.STORE_NAME, storeName)
                        put(EventParam.STORE_ID, storeId)
                        put(EventParam.STATUS, status)
                        put(EventParam.SOURCE, source)
                    })

    /**
     * Carries no parameters.
     */
    @JvmStatic
    fun clickedPromoCardEvent(): AnalyticsEvent {
        return AnalyticsEvent(EventName.CLICKED_ON_PROMO_CARD, HashMap())
    }

    /**
     * Records only the card id under CARD_ID.
     */
    @JvmStatic
    fun addedPaymentCardEvent(cardID: String?) = AnalyticsEvent(
            EventName.ADDED_PAYMENT_CARD, HashMap<EventParam, Any?>().apply {
        put(EventParam.CARD_ID, cardID)
    })


    /**
     * Records only the gift source under GIFT_SOURCE.
     */
    @JvmStatic
    fun openedGiftInboxEvent(giftSource: String?) = AnalyticsEvent(
            EventName.OPEN_GIFT_INBOX, HashMap<EventParam, Any?>().apply {
        put(EventParam.GIFT_SOURCE, giftSource)
    })

    /**
     * Records only SOURCE.
     */
    fun userClickedHelpButtonEvent(source: String?) = AnalyticsEvent(
            EventName.USER_CLICKED_ON_HELP_BUTTON, HashMap<EventParam, Any?>().apply {
        put(EventParam.SOURCE, source)
    })

    /**
     * Both values are non-null strings.
     */
    fun viewReferralPageEvent(source: String, userId: String) = AnalyticsEvent(
            EventName.VIEW_REFERRAL_PAGE, HashMap<EventParam, Any?>().apply {
        put(EventParam.SOURCE, source)
        put(EventParam.USER_ID, userId)
    })

    /**
     * A null store gives an empty string for STORE_NAME rather than null; otherwise the store's
     * enName is used. isSatisfied picks CHOICE_YES or CHOICE_NO, and that value's label is stored.
     */
    fun userOrderingFeedbackEvent(store: Store?, isSatisfied: Boolean) = AnalyticsEvent(EventName.USER_ORDERING_FEEDBACK, HashMap<EventParam, Any?>().apply {
        put(EventParam.STORE_NAME, if (store != null) store.enName else "")
        put(EventParam.USER_RESPONSE, (if (isSatisfied) EventValue.CHOICE_YES else EventValue.CHOICE_NO).label)
    })

    /**
     * Stores the search outcome as a Boolean under SUCCESSFUL_SEARCH.
     */
    fun searchForFoodEvent(successfulSearch: Boolean) = AnalyticsEvent(EventName.SEARCH_FOR_FOOD, HashMap<EventParam, Any?>().apply {
        put(EventParam.SUCCESSFUL_SEARCH, successfulSearch)
    })

    /**
     * Uses the same SUCCESSFUL_SEARCH key as searchForFoodEvent, with the keyboard used, possibly
     * null.
     */
    fun searchOrderingStoresEvent(keyboardUsed: String?, searchSuccess: Boolean) = AnalyticsEvent(EventName.SEARCH_ORDERING_STORES, HashMap<EventParam, Any?>().apply {
        put(EventParam.KEYBOARD_USED, keyboardUsed)
        put(EventParam.SUCCESSFUL_SEARCH, searchSuccess)
    })

    /**
     * The kind of help asked for is stored under TYPE_OF_HELP unchanged.
     */
    @JvmStatic
    fun contactKoinzEvent(typeOfHelp: String?) = AnalyticsEvent(
            EventName.CONTACT_KOINZ,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.TYPE_OF_HELP, typeOfHelp)
            }
    )

    /**
     * type is stored under TYPE, like logoutEvent.
     */
    @JvmStatic
    fun loginEvent(type: String?) = AnalyticsEvent(
            EventName.LOGIN,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.TYPE, type)
            }
    )

    /**
     * Uses an ArrayMap with FROM and TO, the same keys changedPaymentMethodEvent uses.
     */
    fun changedPickupLocationEvent(from: String?, to: String?): AnalyticsEvent {
        return AnalyticsEvent(EventName.CHANGED_PICKUP_LOCATION, ArrayMap<EventParam, Any?>().apply {
            put(EventParam.FROM, from)
            put(EventParam.TO, to)
        })
    }

    /**
     * The failure Bundle is stored whole under FAILURE_RESPONSE.
     */
    fun responseFailedEvent(failureResponse: Bundle?) = AnalyticsEvent(
            EventName.RESPONSE_FAILED,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.FAILURE_RESPONSE, failureResponse)
            }
    )

    /**
     * Records only STORE_NAME.
     */
    fun orderNotArrivedEvent(storeName: String?) = AnalyticsEvent(
            EventName.ORDER_NOT_ARRIVED,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_NAME, storeName)
            }
    )

    /**
     * The order type goes under the general TYPE key, not ORDER_TYPE.
     */
    fun orderReceivedEvent(storeName: String?, orderType: String?) = AnalyticsEvent(
            EventName.ORDER_RECEIVED,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.TYPE, orderType)
            }
    )

    /**
     * Carries no parameters; it uses the read-only emptyMap().
     */
    fun updateAppEvent() = AnalyticsEvent(
            EventName.UPDATE_APP,
            emptyMap()
    )

    /**
     * Only "no_account" and "temp_account" set USER_TYPE; any other value, null included, gives an
     * event with no parameters.
     */
    @JvmStatic
    fun changePhoneNumberEvent(userType: String?) = AnalyticsEvent(
            EventName.TAPPED_ON_CHANGE_PHONE_NUMBER,
            HashMap<EventParam, Any?>().apply {
                if (userType == "no_account") {
                    put(EventParam.USER_TYPE, EventValue.FLOATING.label)
                } else if (userType == "temp_account") {
                    put(EventParam.USER_TYPE, EventValue.TEMP.label)
                }
            }
    )

    /**
     * Has the widest user-type mapping. "app_customer" maps to REGISTERED, "temp_account" to TEMP
     * and "no_account" to FLOATING. Any other non-null string has "_customer" removed, so
     * "floating_customer" becomes "floating". A null leaves USER_TYPE absent, while the
     * started-flow builders store null.
     */
    @JvmStatic
    fun verifiedPhoneNumberEvent(userType: String?, phoneNumber: String?) = AnalyticsEvent(
            EventName.VERIFIED_PHONE_NUMBER,
            HashMap<EventParam, Any?>().apply {
                // Inside this check userType is smart-cast to String, which lets the else branch
                // call replace without a safe call.
                if (userType != null) {
                    when (userType) {
                        "app_customer" -> put(
                                EventParam.USER_TYPE,
                                EventValue.REGISTERED.label
                        )
                        "temp_account" -> put(
                                EventParam.USER_TYPE,
                                EventValue.TEMP.label
                        )
                        "no_account" -> put(
                                EventParam.USER_TYPE,
                                EventValue.FLOATING.label
                        )
                        else -> put(
                                EventParam.USER_TYPE,
                                userType.replace("_customer", "")
                        )
                    }
                }
                put(EventParam.PHONE_NUMBER, phoneNumber)

            }
    )

    /**
     * Uses the same mapping as verifiedPhoneNumberEvent with the branches in another order. when
     * tests exact matches, so the order does not change any result.
     */
    @JvmStatic
    fun viewedPhoneVerificationEvent(userType: String?, phoneNumber: String?) = AnalyticsEvent(
            EventName.VIEWED_PHONE_VERIFICATION_SCREEN,
            HashMap<EventParam, Any?>().apply {
                if (userType != null) {
                    when (userType) {
                        "temp_account" -> put(EventParam.USER_TYPE, EventValue.TEMP.label)
                        "app_customer" -> put(EventParam.USER_TYPE, EventValue.REGISTERED.label)
                        "no_account" -> put(EventParam.USER_TYPE, EventValue.FLOATING.label)
                        else -> put(EventParam.USER_TYPE, userType.replace("_customer", ""))
                    }
                }
                put(EventParam.PHONE_NUMBER, phoneNumber)
            }
    )

    /**
     * "no_account" and "temp_account" map to FLOATING and TEMP. Any other value goes through
     * "_customer" removal, so "app_customer" becomes "app" rather than the REGISTERED label, and
     * null is stored under USER_TYPE.
     */
    @JvmStatic
    fun startedLoginFlowEvent(userType: String?, phoneNumber: String?) = AnalyticsEvent(
            EventName.STARTED_LOGIN_FLOW,
            HashMap<EventParam, Any?>().apply {
                if (userType == "no_account") {
                    put(EventParam.USER_TYPE, EventValue.FLOATING.label)
                } else if (userType == "temp_account") {
                    put(EventParam.USER_TYPE, EventValue.TEMP.label)
                } else {
                    put(EventParam.USER_TYPE, userType?.replace("_customer", ""))
                }
                put(EventParam.PHONE_NUMBER, phoneNumber)
            }
    )

    /**
     * Uses the same user-type rule as startedLoginFlowEvent; only the event name differs.
     */
    @JvmStatic
    fun startedSignupFlowEvent(userType: String?, phoneNumber: String?) = AnalyticsEvent(
            EventName.STARTED_SIGNUP_FLOW,
            HashMap<EventParam, Any?>().apply {
                if (userType == "no_account") {
                    put(EventParam.USER_TYPE, EventValue.FLOATING.label)
                } else if (userType == "temp_account") {
                    put(EventParam.USER_TYPE, EventValue.TEMP.label)
                } else {
                    put(EventParam.USER_TYPE, userType?.replace("_customer", ""))
                }
                put(EventParam.PHONE_NUMBER, phoneNumber)
            }
    )

    /**
     * Shares VISITED_EXPLORE_TAB with visitedExploreTabFromStoreEvent, which also adds STORE_ID.
     */
    @JvmStatic
    fun visitedExploreTabEvent(source: String?) = AnalyticsEvent(
            EventName.VISITED_EXPLORE_TAB,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
            }
    )

    /**
     * Uses the same event name as visitedExploreTabEvent, plus the store the user came from.
     */
    fun visitedExploreTabFromStoreEvent(source: String?, storeId: String?) = AnalyticsEvent(
            EventName.VISITED_EXPLORE_TAB,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
                put(EventParam.STORE_ID, storeId)
            }
    )

    /**
     * firstOpen is stored as a Boolean under FIRST_OPEN. variance is non-null and goes under
     * ADDED_VARIANT.
     */
    @JvmStatic
    fun visitedLandingPageEvent(firstOpen: Boolean, variance: String) = AnalyticsEvent(
            EventName.VISITED_LANDING_PAGE,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.ADDED_VARIANT, variance)
                put(EventParam.FIRST_OPEN, firstOpen)
            }
    )

    /**
     * Records only STORE_NAME.
     */
    @JvmStatic
    fun addedAddressEvent(storeName: String?) = AnalyticsEvent(
            EventName.ADDED_ADDRESS,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_NAME, storeName)
            }
    )

    /**
     * The order type goes under ORDER_TYPE here, not under TYPE.
     */
    @JvmStatic
    fun returnToBasketEvent(storeName: String?, hasPromo: Boolean, orderType: String?) = AnalyticsEvent(
            EventName.RETURN_TO_BASKET,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.HAS_PROMO, hasPromo)
                put(EventParam.ORDER_TYPE, orderType)
            }
    )

    /**
     * FROM and TO hold the raw method strings. They are not translated through PaymentMappings,
     * unlike PAYMENT in the checkout events.
     */
    @JvmStatic
    fun changedPaymentMethodEvent(from: String?, to: String?) = AnalyticsEvent(
            EventName.CHANGED_PAYMENT_METHOD,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.FROM, from)
                put(EventParam.TO, to)
            }
    )

    /**
     * The full basket view, with the STORE_NAME_IN_ENGLISH and STORE_NAME_IN_ARABIC keys,
     * BASKET_VALUE as a BigDecimal and STORY_ID. TYPE comes from isDelivery.
     */
    @JvmStatic
    fun viewedBasketEvent(isDelivery: Boolean, storeId: String?, storeName: String?, storeNameInEnglish: String?,
                          storeNameInArabic: String?, basketId: String?, basketValue: BigDecimal?, branchName: String?,
                          hasComment: Boolean, storyId: String?) = AnalyticsEvent(
            EventName.VIEWED_BASKET,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_ID, storeId)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.STORE_NAME_IN_ENGLISH, storeNameInEnglish)
                put(EventParam.STORE_NAME_IN_ARABIC, storeNameInArabic)
                put(EventParam.BASKET_ID, basketId)
                if (isDelivery) put(EventParam.TYPE, EventValue.DELIVERY.label) else put(EventParam.TYPE, EventValue.PICKUP.label)
                put(EventParam.BASKET_VALUE, basketValue)
                put(EventParam.BRANCH_NAME, branchName)
                put(EventParam.HAS_COMMENT, hasComment)
                put(EventParam.STORY_ID, storyId)
            }
    )

    /**
     * Twin of viewedBasketEvent under VIEWED_BASKET_FIREBASE. It adds BRANCH_ID and keeps
     * STORE_NAME and BRANCH_NAME, but drops the STORE_NAME_IN_ENGLISH and STORE_NAME_IN_ARABIC
     * keys.
     */
    @JvmStatic
    fun viewedBasketFirebaseEvent(isDelivery: Boolean, storeId: String?, hasComment: Boolean, basketId: String?,
                                  basketValue: BigDecimal?, branchID: String?, branchName: String?, storyId: String?,
                                  storeName: String?) = AnalyticsEvent(
            EventName.VIEWED_BASKET_FIREBASE,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_ID, storeId)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.BASKET_ID, basketId)
                if (isDelivery) put(EventParam.TYPE, EventValue.DELIVERY.label) else put(EventParam.TYPE, EventValue.PICKUP.label)
                put(EventParam.BASKET_VALUE, basketValue)
                put(EventParam.BRANCH_ID, branchID)
                put(EventParam.BRANCH_NAME, branchName)
                put(EventParam.HAS_COMMENT, hasComment)
                put(EventParam.STORY_ID, storyId)
            }
    )

    /**
     * The payment method is translated through PaymentMappings.paymentMethodMap, and that result
     * is stored. ORDER_TIME is SCHEDULED or NOW depending on isScheduled. Store names and the
     * country code are read from the non-null store, while STORE_ID comes from the separate
     * storeId argument.
     */
    @JvmStatic
    fun checkedOutEvent(paymentMethod: String?, isScheduled: Boolean, isDelivery: Boolean, hasRedemption: Boolean,
                        hasPromo: Boolean, hasComment: Boolean, totalPrice: BigDecimal?, store: Store, basketId: String?,
                        branchName: String?, branchId: String?, zoneName: String?, promoId: String?, promoName: String?,
                        storeId: String?, promoType: String?, isCashbackPromo: Boolean, currency: String?,
                        storyId: String?) = AnalyticsEvent(
            EventName.CHECKED_OUT,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.PAYMENT, PaymentMappings.paymentMethodMap[paymentMethod])
                if (isScheduled) put(EventParam.ORDER_TIME, EventValue.SCHEDULED.label) else put(EventParam.ORDER_TIME, EventValue.NOW.label)
                // ZONE_NAME is written only in the delivery branch, so pickup orders have no zone
                // key even when a zoneName is passed.
                if (isDelivery) {
                    put(EventParam.TYPE, EventValue.DELIVERY.label)
                    put(EventParam.ZONE_NAME, zoneName)
                } else {
                    put(EventParam.TYPE, EventValue.PICKUP.label)
                }
                put(EventParam.TOTAL, totalPrice)
                // STORE_NAME and STORE_NAME_IN_ENGLISH both take store.enName, so they always hold
                // the same value in this event.
                put(EventParam.STORE_NAME, store.enName)
                put(EventParam.STORE_NAME_IN_ENGLISH, store.enName)
                put(EventParam.STORE_NAME_IN_ARABIC, store.arName)
                put(EventParam.BASKET_ID, basketId)
                put(EventParam.HAS_REDEMPTION, hasRedemption)
                put(EventParam.HAS_PROMO, hasPromo)
                put(EventParam.HAS_COMMENT, hasComment)
                put(EventParam.STORE_COUNTRY_CODE, store.countryIsoCode)
                put(EventParam.BRANCH_NAME, branchName)
                put(EventParam.BRANCH_ID, branchId)
                put(EventParam.STORE_ID, storeId)
                put(EventParam.PROMO_ID, promoId)
                put(EventParam.PROMO_NAME, promoName)
                put(EventParam.PROMO_TYPE, promoType)
                put(EventParam.WALLET_HAS_CASHBACK, isCashbackPromo)
                put(EventParam.WALLET_CURRENCY, currency)
                put(EventParam.STORY_ID, storyId)
            }
    )

    /**
     * Writes the same keys and values as checkedOutEvent; only the event name CHECKED_OUT_FIREBASE
     * differs. A change to one of the two builders has to be made in the other to keep them
     * aligned.
     */
    @JvmStatic
    fun checkedOutFirebaseEvent(paymentMethod: String?, isScheduled: Boolean, isDelivery: Boolean, hasRedemption: Boolean,
                                hasPromo: Boolean, hasComment: Boolean, totalPrice: BigDecimal?, store: Store, basketId: String?,
                                branchName: String?, branchId: String?, zoneName: String?, promoId: String?, promoName: String?,
                                storeId: String?, promoType: String?, isCashbackPromo: Boolean, currency: String?,
                                storyId: String?) = AnalyticsEvent(
            EventName.CHECKED_OUT_FIREBASE,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.PAYMENT, PaymentMappings.paymentMethodMap[paymentMethod])
                if (isScheduled) put(EventParam.ORDER_TIME, EventValue.SCHEDULED.label) else put(EventParam.ORDER_TIME, EventValue.NOW.label)
                if (isDelivery) {
                    put(EventParam.TYPE, EventValue.DELIVERY.label)
                    put(EventParam.ZONE_NAME, zoneName)
                } else {
                    put(EventParam.TYPE, EventValue.PICKUP.label)
                }
                put(EventParam.TOTAL, totalPrice)
                put(EventParam.STORE_NAME, store.enName)
                put(EventParam.STORE_NAME_IN_ENGLISH, store.enName)
                put(EventParam.STORE_NAME_IN_ARABIC, store.arName)
                put(EventParam.BASKET_ID, basketId)
                put(EventParam.HAS_REDEMPTION, hasRedemption)
                put(EventParam.HAS_PROMO, hasPromo)
                put(EventParam.HAS_COMMENT, hasComment)
                put(EventParam.STORE_COUNTRY_CODE, store.countryIsoCode)
                put(EventParam.BRANCH_NAME, branchName)
                put(EventParam.BRANCH_ID, branchId)
                put(EventParam.STORE_ID, storeId)
                put(EventParam.PROMO_ID, promoId)
                put(EventParam.PROMO_NAME, promoName)
                put(EventParam.PROMO_TYPE, promoType)
                put(EventParam.WALLET_HAS_CASHBACK, isCashbackPromo)
                put(EventParam.WALLET_CURRENCY, currency)
                put(EventParam.STORY_ID, storyId)
            }
    )

    /**
     * The receiver lists are stored as list objects. orderId only chooses ORDER_TYPE and is not
     * stored itself. The test is isNullOrEmpty, so an empty string counts the same as null.
     */
    fun sentGiftPointsEvent(senderName: String?, storeId: String?, storeName: String?, senderPhone: String?, note: String?,
                            pointsValue: Int, receiverName: List<String>?, receiverPhoneNumber: List<String>?,
                            orderId: String?, orderType: String?, ratingType: String?) = AnalyticsEvent(
            EventName.SENT_GIFT_POINTS,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SENDER_NAME, senderName)
                put(EventParam.STORE_ID, storeId)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.SENDER_PHONE, senderPhone)
                put(EventParam.NOTE, note)
                put(EventParam.POINTS_VALUE, pointsValue)
                put(EventParam.RECEIVER_NAME, receiverName)
                put(EventParam.RECEIVER_PHONE_NUMBER, receiverPhoneNumber)
                // Gifts without an order come from an offline visit
                if (!orderId.isNullOrEmpty()) put(EventParam.ORDER_TYPE, orderType) else put(EventParam.ORDER_TYPE, "Offline")
                put(EventParam.REVIEW_RATING, ratingType)
            }
    )

    /**
     * points is a Long here, while sentGiftPointsEvent stores an Int under the same POINTS_VALUE
     * key. The receiver goes under RECEIVER_PHONE.
     */
    fun sentSocialReminderEvent(senderPhone: String?, receiverPhone: String, shareNote: String, points: Long,
                                storeName: String, storeId: String, socialChannel: String) = AnalyticsEvent(
            EventName.SENT_SOCIAL_REMINDER,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SENDER_PHONE, senderPhone)
                put(EventParam.RECEIVER_PHONE, receiverPhone)
                put(EventParam.NOTE, shareNote)
                put(EventParam.POINTS_VALUE, points)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.STORE_ID, storeId)
                put(EventParam.SOCIAL_CHANNEL, socialChannel)
            }
    )

    /**
     * screenName is non-null. USER_TYPE has "_customer" removed and keeps a null value when
     * userType is null.
     */
    fun viewedOnBoardingJourneyEvent(screenName: String, userType: String?) = AnalyticsEvent(
            EventName.VIEWED_ON_BOARDING_JOURNEY,
            ArrayMap<EventParam, Any?>().apply {
                put(EventParam.SCREEN_NAME, screenName)
                put(EventParam.USER_TYPE, userType?.replace("_customer", ""))
            }
    )

    /**
     * The whole list of numbers goes under RECEIVER_PHONE, the key
     * viewedSocialShareReminderPopupEvent fills with one string.
     */
    fun sharedGiftReminderEvent(senderPhone: String?, points: Int, storeName: String?, storeId: String?,
                                receiversNumbers: List<String>, socialChannel: String) = AnalyticsEvent(
            EventName.SHARED_GIFT_REMINDER,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SENDER_PHONE, senderPhone)
                put(EventParam.POINTS_VALUE, points)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.RECEIVER_PHONE, receiversNumbers)
                put(EventParam.SOCIAL_CHANNEL, socialChannel)
                put(EventParam.STORE_ID, storeId)
            }
    )

    /**
     * Uses an ArrayMap with SCREEN_NAME and SOCIAL_CHANNEL, both non-null.
     */
    fun sharedYearRecapEvent(screenName: String, socialChannel: String) = AnalyticsEvent(
            EventName.SHARED_YEAR_RECAP,
            ArrayMap<EventParam, Any?>().apply {
                put(EventParam.SCREEN_NAME, screenName)
                put(EventParam.SOCIAL_CHANNEL, socialChannel)
            }
    )

    /**
     * Uses the same shape and "_customer" stripping as viewedOnBoardingJourneyEvent.
     */
    fun skippedOnBoardingJourneyEvent(screenName: String, userType: String?) = AnalyticsEvent(
            EventName.SKIPPED_ON_BOARDING_JOURNEY,
            ArrayMap<EventParam, Any?>().apply {
                put(EventParam.SCREEN_NAME, screenName)
                put(EventParam.USER_TYPE, userType?.replace("_customer", ""))
            }
    )

    /**
     * source is non-null, so SOURCE always holds a string.
     */
    fun dismissedSocialShareReminderPopupEvent(source: String) = AnalyticsEvent(
            EventName.DISMISSED_SOCIAL_SHARE_REMINDER_POPUP,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
            }
    )

    /**
     * The rating Int and category are always stored, and the sub-tag list is stored whole. SOURCE
     * and ORDER_ID depend on whether an orderId was given.
     */
    fun doneReviewEvent(isDelivery: Boolean, orderId: String?, selectedEmojiRate: Int, reviewCategoryName: String?,
                        reviewTagsNames: List<String>?): AnalyticsEvent {
        val params: MutableMap<EventParam, Any?> = HashMap()
        params[EventParam.RATING] = selectedEmojiRate
        params[EventParam.SELECTED_TAG] = reviewCategoryName
        params[EventParam.SELECTED_SUB_TAG] = reviewTagsNames
        // A review without an order belongs to an offline visit
        if (orderId == null) {
            params[EventParam.SOURCE] = EventValue.OFFLINE_VISIT.label
            // Returns early, so ORDER_ID is never written and isDelivery is ignored when there is
            // no order. Only null takes this path; an empty orderId goes on as an order, unlike
            // the isNullOrEmpty checks in sentGiftPointsEvent and viewedContactPageEvent.
            return AnalyticsEvent(EventName.DONE_A_REVIEW, params)
        }
        // When there is an order, SOURCE holds the DELIVERY or PICKUP label rather than the
        // offline-visit label.
        if (isDelivery) params[EventParam.SOURCE] = EventValue.DELIVERY.label else params[EventParam.SOURCE] = EventValue.PICKUP.label
        params[EventParam.ORDER_ID] = orderId
        return AnalyticsEvent(EventName.DONE_A_REVIEW, params)
    }

    /**
     * Carries no parameters.
     */
    fun viewedGiftingPointsConfirmationPopupEvent() = AnalyticsEvent(
            EventName.VIEWED_GIFTING_POINTS_CONFIRMATION_POPUP,
            HashMap<EventParam, Any?>()
    )

    /**
     * source is non-null; the phones and store fields may be null.
     */
    fun viewedSocialShareReminderPopupEvent(source: String, senderPhone: String?, receiverPhone: String?,
                                            storeName: String?, storeId: String?) = AnalyticsEvent(
            EventName.VIEWED_SOCIAL_SHARE_REMINDER_POPUP,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
                put(EventParam.SENDER_PHONE, senderPhone)
                put(EventParam.RECEIVER_PHONE, receiverPhone)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.STORE_ID, storeId)
            }
    )

    /**
     * currentPoints is a non-null Int; hasRedemption is stored under HAS_GIFT, not HAS_REDEMPTION.
     */
    fun tappedHomeCardEvent(storeName: String?, currentPoints: Int, hasRedemption: Boolean) = AnalyticsEvent(
            EventName.TAPPED_ON_A_HOME_CARD,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.CURRENT_POINTS, currentPoints)
                put(EventParam.HAS_GIFT, hasRedemption)
            }
    )

    /**
     * Uses the same "_customer" stripping and ArrayMap as the other survey events.
     */
    fun viewedSurveyEvent(userType: String?) = AnalyticsEvent(
            EventName.VIEWED_SURVEY,
            ArrayMap<EventParam, Any?>().apply {
                put(EventParam.USER_TYPE, userType?.replace("_customer", ""))
            }
    )

    /**
     * The popup action goes under REJECTION_POPUP_ACTION, with the store name.
     */
    fun exploreMoreRestaurantEvent(popupAction: String?, storeName: String?) = AnalyticsEvent(
            EventName.EXPLORE_MORE_RESTAURANT,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.REJECTION_POPUP_ACTION, popupAction)
                put(EventParam.STORE_NAME, storeName)
            }
    )

    /**
     * Records only STORE_NAME.
     */
    fun exploringMoreOptionsAfterOrderCanceledEvent(storeName: String?) = AnalyticsEvent(
            EventName.EXPLORING_MORE_OPTIONS_AFTER_ORDER_IS_CANCELED,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_NAME, storeName)
            }
    )

    /**
     * Stores source, name and id; unfollowedRestaurantEvent writes the same three keys.
     */
    fun followedRestaurantEvent(source: String?, storeName: String?, storeId: String?) = AnalyticsEvent(
            EventName.FOLLOWED_RESTAURANT,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.STORE_ID, storeId)
            }
    )

    /**
     * orderId, storeName and branchName are stored as given. Only orderStatus is rewritten before
     * storing.
     */
    fun tappedGetToLocationEvent(orderId: String?, storeName: String?, branchName: String?, orderStatus: String?) = AnalyticsEvent(
            EventName.TAPPED_ON_GET_TO_LOCATION,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.ORDER_ID, orderId)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.BRANCH_NAME, branchName)
                // Translates the order status code into the readable status label
                val status = when (orderStatus) {
                    "accepted" -> "preparing"
                    "canceled_by_agent" -> "cancelled"
                    "ready_for_pickup" -> "ready for pickup"
                    "canceled_by_customer" -> "cancelled"
                    "rejected" -> "cancelled"
                    "delivered" -> "delivered"
                    "scheduled" -> "scheduled"
                    "sent" -> "reviewing"
                    "customer_no_show" -> "not picked up"
                    "got_picked_up" -> "got picked up"
                    "out_for_delivery" -> "out for delivery"
                    else -> orderStatus
                }
                // For example, "canceled_by_agent", "canceled_by_customer" and "rejected" all
                // become "cancelled", and "sent" becomes "reviewing". An unlisted code passes
                // through unchanged, and a null status stays null, because else returns
                // orderStatus.
                put(EventParam.STATUS, status)
            }
    )

    /**
     * Both visibility flags are stored, so a session can report either flag, both or neither.
     */
    fun experimentVisitedNewForYouTabEvent(oldForYou: Boolean, newForYou: Boolean) = AnalyticsEvent(
            EventName.EXPERIMENT_VISITED_NEW_FORYOU_TAB,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.EXPERIMENT_FORYOU_VISIBLE, oldForYou)
                put(EventParam.EXPERIMENT_FORYOUV2_VISIBLE, newForYou)
            }
    )

    /**
     * Writes the same four keys as tappedMapCardEvent, under TAPPED_ON_MAP_PIN.
     */
    fun tappedMapPinEvent(storeName: String?, branchName: String?, hasGift: Boolean, hasPromo: Boolean) = AnalyticsEvent(
            EventName.TAPPED_ON_MAP_PIN,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.BRANCH_NAME, branchName)
                put(EventParam.HAS_GIFT, hasGift)
                put(EventParam.HAS_PROMO, hasPromo)
            }
    )

    /**
     * Uses an ArrayMap with a non-null SOURCE.
     */
    fun openedYearRecapEvent(source: String) = AnalyticsEvent(
            EventName.OPENED_YEAR_RECAP,
            ArrayMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
            }
    )

    /**
     * The chosen filter string is non-null and goes under SELECTED_FILTER.
     */
    fun toggledHomeCardsFilterEvent(selectedFilter: String) = AnalyticsEvent(
            EventName.TOGGLED_HOME_CARDS_FILTER,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SELECTED_FILTER, selectedFilter)
            }
    )

    /**
     * Mirrors followedRestaurantEvent key for key.
     */
    fun unfollowedRestaurantEvent(source: String?, storeName: String?, storeId: String?) = AnalyticsEvent(
            EventName.UNFOLLOWED_RESTAURANT,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.STORE_ID, storeId)
            }
    )

    /**
     * Records only the non-null screen name.
     */
    fun scrolledYearRecapEvent(screenName: String) = AnalyticsEvent(
            EventName.SCROLLED_YEAR_RECAP,
            ArrayMap<EventParam, Any?>().apply {
                put(EventParam.SCREEN_NAME, screenName)
            }
    )

    /**
     * Records store and branch names for the sheet view.
     */
    fun viewedArrivalConfirmationSheetEvent(storeName: String?, branchName: String?) = AnalyticsEvent(
            EventName.VIEWED_ARRIVAL_CONFIRMATION_SHEET,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.BRANCH_NAME, branchName)
            }
    )

    /**
     * Stores the caller's per-session count; no counting happens here.
     */
    fun userSearchingForLocationEvent(numberOfRequests: Int) = AnalyticsEvent(
            EventName.USER_SEARCHING_FOR_LOCATION,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.NUMBER_OF_REQUESTS_PER_SESSION, numberOfRequests)
            }
    )

    /**
     * Records whether the applicable-restaurant list was empty.
     */
    fun checkedApplicableRestaurantsEvent(isEmptyList: Boolean) = AnalyticsEvent(
            EventName.CHECKED_APPLICABLE_RESTAURANTS,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.EMPTY_LIST, isEmptyList)
            }
    )

    /**
     * Applies the same "Offline" rule as sentGiftPointsEvent: a null or empty orderId stores the
     * literal "Offline" under ORDER_TYPE and ignores orderType. ORDER_ID is still written, holding
     * null or "" in that case.
     */
    fun viewedContactPageEvent(orderId: String?, orderType: String?, ratingType: String?) = AnalyticsEvent(
            EventName.VIEWED_CONTACT_PAGE,
            HashMap<EventParam, Any?>().apply {
                if (!orderId.isNullOrEmpty()) put(EventParam.ORDER_TYPE, orderType) else put(EventParam.ORDER_TYPE, "Offline")
                put(EventParam.ORDER_ID, orderId)
                put(EventParam.REVIEW_RATING, ratingType)
            }
    )

    /**
     * Transaction id and type are stored unchanged.
     */
    fun userViewedWalletTransactionEvent(transactionId: String?, transactionType: String?) = AnalyticsEvent(
            EventName.USER_VIEWED_WALLET_TRANSACTION,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.TRANSACTION_ID, transactionId)
                put(EventParam.TRANSACTION_TYPE, transactionType)
            }
    )

    /**
     * The selected value goes under SELECTION_VALUE, not SELECTION.
     */
    fun selectedArrivalConfirmationSheetEvent(storeName: String?, selectionValue: String?, branchName: String?) = AnalyticsEvent(
            EventName.SELECTED_FROM_ARRIVAL_CONFIRMATION_SHEET,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.SELECTION_VALUE, selectionValue)
                put(EventParam.BRANCH_NAME, branchName)
            }
    )

    /**
     * Uses the VIEWED_FOLLOW_BRAND_POPUP name with source, store name and id.
     */
    fun viewedFollowStorePopupEvent(source: String?, storeName: String?, storeId: String?) = AnalyticsEvent(
            EventName.VIEWED_FOLLOW_BRAND_POPUP,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
                put(EventParam.STORE_NAME, storeName)
                put(EventParam.STORE_ID, storeId)
            }
    )

    /**
     * The balance is stored as a BigDecimal next to WALLET_CURRENCY, the key checkout also writes.
     */
    fun userViewedWalletEvent(balance: BigDecimal?, currency: String?) = AnalyticsEvent(
            EventName.USER_VIEWED_WALLET,
            HashMap<EventParam, Any?>().apply {
                put(EventParam.USER_WALLET_BALANCE, balance)
                put(EventParam.WALLET_CURRENCY, currency)
            }
    )

    /**
     * Uses an ArrayMap with a non-null SOURCE.
     */
    fun viewedForceUpdateScreenEvent(source: String) = AnalyticsEvent(
            EventName.VIEWED_FORCE_UPDATE_SCREEN,
            ArrayMap<EventParam, Any?>().apply {
                put(EventParam.SOURCE, source)
            }
    )

    @JvmStatic
    fun tappedAddToGiftListButtonEvent() = AnalyticsEvent(EventName.TAPPED_ON_ADD_TO_GIFT_LIST_BUTTON, HashMap<EventParam, Any?>())

    fun viewedNextStoryEvent() = AnalyticsEvent(EventName.VIEWED_NEXT_STORY, HashMap<EventParam, Any?>())

    /**
     * Uses the read-only emptyMap() rather than a new HashMap.
     */
    fun viewedNoYearRecapEvent() = AnalyticsEvent(EventName.VIEWED_NO_YEAR_RECAP, emptyMap())

    fun viewedPreviousStoryEvent() = AnalyticsEvent(EventName.VIEWED_PREVIOUS_STORY, HashMap<EventParam, Any?>())

    fun submittedCancellationReasonEvent() = AnalyticsEvent(EventName.SUBMITTED_CANCELLATION_REASON, HashMap<EventParam, Any?>())

    fun experimentSwipedEvent() = AnalyticsEvent(EventName.EXPERIMENT_SWIPED, HashMap<EventParam, Any?>())

    fun experimentTappedEvent() = AnalyticsEvent(EventName.EXPERIMENT_TAPPED, HashMap<EventParam, Any?>())

    fun tappedForgotPasswordEvent() = AnalyticsEvent(EventName.TAPPED_ON_FORGOT_MY_PASSWORD, HashMap<EventParam, Any?>())

    fun tappedMoreRestaurantsCardEvent() = AnalyticsEvent(EventName.TAPPED_ON_MORE_RESTAURANTS_CARD, HashMap<EventParam, Any?>())

    fun tappedWhatIsNextReminderEvent() = AnalyticsEvent(EventName.TAPPED_ON_WHAT_IS_NEXT_REMINDER, HashMap<EventParam, Any?>())

    /**
     * Also uses emptyMap(); the event has no parameters.
     */
    fun tappedCountdownReminderButtonEvent() = AnalyticsEvent(EventName.TAPPED_ON_COUNTDOWN_REMINDER_BUTTON, emptyMap())

    fun clickedSearchButtonEvent() = AnalyticsEvent(EventName.CLICKED_ON_SEARCH_BUTTON, HashMap<EventParam, Any?>())

    fun copyReferralPromoEvent() = AnalyticsEvent(EventName.COPY_REFERRAL_PROMO, HashMap<EventParam, Any?>())

    fun tappedStoryCtaEvent() = AnalyticsEvent(EventName.TAPPED_STORY_CTA, HashMap<EventParam, Any?>())

    /**
     * Also built with emptyMap().
     */
    fun reachedProgressOfUnlockNewGiftEvent() = AnalyticsEvent(EventName.REACHED_PROGRESS_OF_UNLOCK_NEW_GIFT, emptyMap())

    fun selectedContactEvent() = AnalyticsEvent(EventName.SELECTED_A_CONTACT, HashMap<EventParam, Any?>())

    fun viewedCancellationReasonPopupEvent() = AnalyticsEvent(EventName.VIEWED_CANCELLATION_REASON_POPUP, HashMap<EventParam, Any?>())
}
