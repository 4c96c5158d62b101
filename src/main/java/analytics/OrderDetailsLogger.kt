/*
 * Gathers order and store details that arrive through many setter calls, and tracks a single
 * ordering-menu event once enough of them are known. Every setter writes its field and then calls
 * logIfReady. The readiness rule depends on the order type and state. Out-of-zone stores need only
 * the common fields; in-zone delivery also needs branch, fees, delivery time, zone and service
 * fee; in-zone pickup needs branch and travel time. The logged flag shuts all setters until reset
 * clears it.
 */
package analytics

import android.util.Log
import app.analytics3.EventValue
import java.math.BigDecimal
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents.orderingMenuEvent

class OrderDetailsLogger {
    /**
     * Set once the event is tracked. While it is true, every setter and markMenuTabViewed return
     * without changing anything.
     */
    private var logged: Boolean = false
    private var menuTabViewed: Boolean = false
    /**
     * Unlike the other fields, this can be overwritten by each non-null setSource call until the
     * event is logged.
     */
    private var source: String? = null
    private var storeName: String? = null
    private var deliveryAddress: String? = null
    private var areaName: String? = null
    private var storeId: String? = null
    private var branchName: String? = null
    private var orderType: String? = null
    private var state: String? = null
    private var fees: BigDecimal? = null
    /**
     * Required only for in-zone delivery orders.
     */
    private var deliveryMaxTime: Int? = null
    /**
     * Passed to the event but never checked for readiness, so it may still be null when the event
     * fires.
     */
    private var pickupPrepMaxTime: Int? = null
    /**
     * Required only for in-zone orders that are not delivery.
     */
    private var travelTime: Int? = null
    private var zoneName: String? = null
    private var hasRedeemableGift: Boolean? = null
    private var serviceFee: BigDecimal? = null
    private var hasPromotion: Boolean? = null
    private var onlinePaymentOnly: Boolean? = null
    private var cashBackPromo: Boolean? = null
    /**
     * Optional: it is sent as storyId and never checked for readiness.
     */
    private var extraInfo: String? = null

    companion object {
        private val TAG = OrderDetailsLogger::class.simpleName
    }

    // Out-of-zone stores are logged without branch, fee and timing details
    private val isReadyToLog: Boolean
        get() = menuTabViewed &&
            orderType != null &&
            source != null &&
            state != null &&
            storeName != null &&
            deliveryAddress != null &&
            hasRedeemableGift != null &&
            storeId != null &&
            hasPromotion != null &&
            onlinePaymentOnly != null &&
            cashBackPromo != null &&
            (isOutOfZone || (branchName != null && (!isDelivery || fees != null && deliveryMaxTime != null && zoneName != null && serviceFee != null) && (isDelivery || travelTime != null)))

    /**
     * Example: orderType equals the DELIVERY label and state is not OUT_OF_ZONE. Once the common
     * fields are set, the event still waits for branchName, fees, deliveryMaxTime, zoneName and
     * serviceFee. If state later equals OUT_OF_ZONE before those arrive, the next setter call can
     * fire the event without them.
     */
    @Synchronized
    fun logIfReady() {
        if (!logged && isReadyToLog) {
            // Each !! targets a field that isReadyToLog requires to be non-null. Some parameter
            // names differ from their sources: deliveryAddress feeds storeNameInEnglish, areaName
            // feeds storeNameInArabic, serviceFee feeds orderMinValue and extraInfo feeds storyId.
            Analytics.getInstance().trackEvent(
                orderingMenuEvent(
                    isOutOfZone = isOutOfZone,
                    isDelivery = isDelivery,
                    source = source!!,
                    storeName = storeName!!,
                    storeNameInEnglish = deliveryAddress!!,
                    storeNameInArabic = areaName,
                    type = orderType!!,
                    state = state!!,
                    branchName = branchName,
                    deliveryTime = deliveryMaxTime,
                    deliveryFees = fees,
                    pickupTravelTime = travelTime,
                    pickupPreparationTime = pickupPrepMaxTime,
                    zoneName = zoneName,
                    hasRedeemableGift = hasRedeemableGift!!,
                    orderMinValue = serviceFee,
                    storeId = storeId!!,
                    hasPromo = hasPromotion!!,
                    hasOnlinePromo = onlinePaymentOnly!!,
                    hasCashBackPromo = cashBackPromo!!,
                    storyId = extraInfo
                )
            )
            logged = true
            Log.d(TAG, "Logged")
        }
    }

    /**
     * Setters of this shape keep the first non-null value. Passing null leaves the field open for
     * a later call.
     */
    fun setBranchName(branchName: String?) {
        if (!logged && this.branchName == null) {
            Log.d(TAG, "branch name: $branchName")
            this.branchName = branchName
            logIfReady()
        }
    }

    fun setFees(fees: BigDecimal?) {
        if (!logged && this.fees == null) {
            Log.d(TAG, "fees : $fees")
            this.fees = fees
            logIfReady()
        }
    }

    fun setDeliveryMaxTime(deliveryMaxTime: Int?) {
        if (!logged && this.deliveryMaxTime == null) {
            Log.d(TAG, "delivery max time : $deliveryMaxTime")
            this.deliveryMaxTime = deliveryMaxTime
            logIfReady()
        }
    }

    fun setHasRedeemableGift(hasRedeemableGift: Boolean?) {
        if (!logged && this.hasRedeemableGift == null) {
            Log.d(TAG, "has redeemable gift: $hasRedeemableGift")
            this.hasRedeemableGift = hasRedeemableGift
            logIfReady()
        }
    }

    fun setPromotion(promotion: OrderPromotion?) {
        // All three promotion flags are set in one call, guarded only by hasPromotion. A null
        // promotion means no promotion, so both sub-flags are set to false.
        if (!logged && this.hasPromotion == null) {
            if (promotion == null) {
                hasPromotion = false
                onlinePaymentOnly = false
                cashBackPromo = false
            } else {
                hasPromotion = true
                onlinePaymentOnly = promotion.isOnlinePaymentOnly
                cashBackPromo = promotion.isCashBackPromo
            }
            logIfReady()
        }
    }

    fun setPickupPrepMaxTime(pickupPreparationMaxTime: Int?) {
        if (!logged && this.pickupPrepMaxTime == null) {
            Log.d(TAG, "max pickup prep time : $pickupPreparationMaxTime")
            this.pickupPrepMaxTime = pickupPreparationMaxTime
            logIfReady()
        }
    }

    /**
     * The distanceInTime argument is stored as travelTime.
     */
    fun setTravelTime(distanceInTime: Int?) {
        if (!logged && this.travelTime == null) {
            Log.d(TAG, "travel time : $distanceInTime")
            this.travelTime = distanceInTime
            logIfReady()
        }
    }

    /**
     * Null arguments are ignored, and a later non-null value replaces an earlier one.
     */
    fun setSource(source: String?) {
        if (!logged && source != null) {
            Log.d(TAG, "source : $source")
            this.source = source
            logIfReady()
        }
    }

    fun setState(state: String?) {
        if (!logged && this.state == null) {
            Log.d(TAG, "state : $state")
            this.state = state
            logIfReady()
        }
    }

    fun setStoreId(storeId: String?) {
        if (!logged && this.storeId == null) {
            Log.d(TAG, "store id : $storeId")
            this.storeId = storeId
            logIfReady()
        }
    }

    fun setServiceFee(serviceFee: BigDecimal?) {
        if (!logged && this.serviceFee == null) {
            this.serviceFee = serviceFee
            logIfReady()
        }
    }

    fun setAreaName(areaName: String?) {
        if (!logged && this.areaName == null) {
            this.areaName = areaName
            logIfReady()
        }
    }

    fun setDeliveryAddress(deliveryAddress: String?) {
        if (!logged && this.deliveryAddress == null) {
            this.deliveryAddress = deliveryAddress
            logIfReady()
        }
    }

    fun setStoreName(storeName: String?) {
        if (!logged && this.storeName == null) {
            Log.d(TAG, "store name : $storeName")
            this.storeName = storeName
            logIfReady()
        }
    }

    fun setExtraInfo(extraInfo: String?) {
        if (!logged && this.extraInfo == null) {
            this.extraInfo = extraInfo
            logIfReady()
        }
    }

    fun setOrderType(orderType: String?) {
        if (!logged && this.orderType == null) {
            Log.d(TAG, "type : $orderType")
            this.orderType = orderType
            logIfReady()
        }
    }

    /**
     * Gives no way to unset the flag; once true, it stays true for this instance.
     */
    fun markMenuTabViewed() {
        if (logged) return
        Log.d(TAG, "viewedMenuTab : true")
        menuTabViewed = true
        logIfReady()
    }

    fun setZoneName(zoneName: String?) {
        if (!logged && this.zoneName == null) {
            Log.d(TAG, "zone name: $zoneName")
            this.zoneName = zoneName
            logIfReady()
        }
    }

    /**
     * True only on an exact match with the DELIVERY label. A null or any other order type counts
     * as pickup in the readiness rule.
     */
    private val isDelivery: Boolean
        get() = EventValue.DELIVERY.label == orderType

    /**
     * An exact match with the OUT_OF_ZONE label relaxes the readiness rule to the common fields
     * only.
     */
    private val isOutOfZone: Boolean
        get() = EventValue.OUT_OF_ZONE.label == state

    /**
     * Clears only the logged flag. Collected fields keep their values and first-write setters stay
     * closed, so the next logIfReady call can track the event again with the old data.
     */
    fun reset() {
        this.logged = false
    }

}
