/*
 * Holds an order's tracking state (status strings, Long timestamps, lateness flags, courier info
 * and a tracking link), read from JSON by Gson and passed as a Parcelable. In the parcel, each
 * nullable Long is written as an int presence marker (0 absent, 1 present) followed by the value
 * only when present. Booleans are written as 0/1 ints, and courier info as a nested Parcelable.
 * CREATOR reads the same sequence back into the ten-argument constructor. isExceededDeliveryTime
 * compares the device clock with estimatedDeliveryTime, but only for accepted or out-for-delivery
 * orders.
 */
package app.store.details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import tech.renlerex.shopx.data.models.OrderCourierInfo as CourierInfo

class OrderTracking : Parcelable {

    var status: String? = null

    @SerializedName("is_late")
    var isLate = false
    @SerializedName("estimated_ready_time")
    var estimatedReadyTime: Long? = null

    @SerializedName("customer_status")
    var customerStatus: String? = null

    @SerializedName("status_creation_time")
    var statusCreationTime: Long? = null

    /**
     * isExceededDeliveryTime compares this with System.currentTimeMillis(), so it is read there as
     * epoch milliseconds.
     */
    @SerializedName("estimated_delivery_time")
    var estimatedDeliveryTime: Long? = null

    @SerializedName("exceeded_min_delivery_time")
    var isExceededMinDeliveryTime = false

    @SerializedName("exceeded_max_delivery_time")
    var isExceededMaxDeliveryTime = false

    @SerializedName("courier_info")
    var courierInfo: CourierInfo? = null

    @SerializedName("tracking_url")
    var deliveryTrackingUrl: String? = null

    /**
     * CREATOR calls this constructor, and its parameter order matches the parcel layout field for
     * field.
     */
    constructor(
        status: String?,
        isLate: Boolean,
        estimatedReadyTime: Long?,
        customerStatus: String?,
        statusCreationTime: Long?,
        estimatedDeliveryTime: Long?,
        isExceededMinDeliveryTime: Boolean,
        isExceededMaxDeliveryTime: Boolean,
        courierInfo: CourierInfo?,
        deliveryTrackingUrl: String?
    ) {
        this.status = status
        this.isLate = isLate
        this.estimatedReadyTime = estimatedReadyTime
        this.customerStatus = customerStatus
        this.statusCreationTime = statusCreationTime
        this.estimatedDeliveryTime = estimatedDeliveryTime
        this.isExceededMinDeliveryTime = isExceededMinDeliveryTime
        this.isExceededMaxDeliveryTime = isExceededMaxDeliveryTime
        this.courierInfo = courierInfo
        this.deliveryTrackingUrl = deliveryTrackingUrl
    }

    /**
     * Leaves every nullable field null and every flag false.
     */
    constructor()

    /**
     * Sets estimatedDeliveryTime to 0L rather than null, so it parcels as present. Because the
     * current time exceeds 0, isExceededDeliveryTime returns true if the status is accepted or
     * out_for_delivery. statusCreationTime, courierInfo and deliveryTrackingUrl stay null.
     */
    constructor(
        status: String?,
        isLate: Boolean,
        estimatedReadyTime: Long?,
        customerStatus: String?
    ) {
        this.status = status
        this.isLate = isLate
        this.estimatedReadyTime = estimatedReadyTime
        this.customerStatus = customerStatus
        estimatedDeliveryTime = 0L
        isExceededMinDeliveryTime = false
        isExceededMaxDeliveryTime = false
    }

    /**
     * Leaves statusCreationTime, courierInfo and deliveryTrackingUrl null.
     */
    constructor(
        status: String?,
        isLate: Boolean,
        estimatedReadyTime: Long?,
        customerStatus: String?,
        estimatedDeliveryTime: Long?,
        isExceededMinDeliveryTime: Boolean,
        isExceededMaxDeliveryTime: Boolean
    ) {
        this.status = status
        this.isLate = isLate
        this.estimatedReadyTime = estimatedReadyTime
        this.customerStatus = customerStatus
        this.estimatedDeliveryTime = estimatedDeliveryTime
        this.isExceededMinDeliveryTime = isExceededMinDeliveryTime
        this.isExceededMaxDeliveryTime = isExceededMaxDeliveryTime
    }

    /**
     * Example: with status "accepted" and estimatedDeliveryTime one minute before now, it returns
     * true. With a null time, or with status "delivered", it returns false. The null check runs
     * before the !! through short-circuiting, so the unwrap cannot throw.
     */
    fun isExceededDeliveryTime(): Boolean {
        return ((status == ORDER_STATUS_ACCEPTED) || (status == ORDER_STATUS_OUT_FOR_DELIVERY)) &&
                (estimatedDeliveryTime != null) &&
                (System.currentTimeMillis() > estimatedDeliveryTime!!)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        out.writeInt(if (isLate) 1 else 0)
        // Writes 0 for a missing value, or 1 followed by the long, so the reader knows whether a
        // long follows.
        if (estimatedReadyTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(estimatedReadyTime!!)
        }
        out.writeString(customerStatus)
        if (statusCreationTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(statusCreationTime!!)
        }
        if (estimatedDeliveryTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(estimatedDeliveryTime!!)
        }
        out.writeInt(if (isExceededMinDeliveryTime) 1 else 0)
        out.writeInt(if (isExceededMaxDeliveryTime) 1 else 0)
        // A null courierInfo still takes a slot here, and readParcelable returns null for it.
        out.writeParcelable(courierInfo, flags)
        out.writeString(deliveryTrackingUrl)
    }

    companion object {

        const val ORDER_STATUS_DELIVERED = "delivered"
        const val ORDER_STATUS_SCHEDULED = "scheduled"
        const val ORDER_STATUS_REJECTED = "rejected"
        const val ORDER_STATUS_OUT_FOR_DELIVERY = "out_for_delivery"
        const val ORDER_STATUS_RECEIVED = "received"
        const val ORDER_STATUS_CANCELED_BY_CUSTOMER = "canceled_by_customer"
        const val ORDER_STATUS_GOT_PICKED_UP = "got_picked_up"
        const val ORDER_STATUS_CUSTOMER_NO_SHOW = "customer_no_show"
        const val ORDER_STATUS_CANCELED_BY_AGENT = "canceled_by_agent"
        const val ORDER_STATUS_READY_FOR_PICKUP = "ready_for_pickup"
        const val ORDER_STATUS_REVIEWING = "sent"
        const val ORDER_STATUS_SEEN = "seen"
        const val ORDER_STATUS_ACCEPTED = "accepted"
        const val EXCEED_ESTIMATED_DELIVERY_TIME = "exceed_estimated_delivery_time"
        const val REJECTED_FOR_PAYMENT_FAILURE = "rejected_for_payment_failure"

        @JvmField
        val CREATOR: Parcelable.Creator<OrderTracking> =
            object : Parcelable.Creator<OrderTracking> {
                override fun createFromParcel(parcel: Parcel): OrderTracking {
                    // Kotlin evaluates arguments left to right, so the reads run in write order.
                    // Each ternary consumes the presence marker and reads a long only when the
                    // marker is nonzero.
                    return OrderTracking(
                        parcel.readString(),
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readParcelable(OrderTracking::class.java.classLoader),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<OrderTracking?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
