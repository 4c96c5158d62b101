/*
 * Holds the fields shared by reorder records, with JSON keys set by Gson SerializedName
 * annotations, and rebuilds them from a Parcel. A subclass passes the Parcel to the protected
 * constructor, so the base fields are read first and the subclass init reads its own fields
 * afterwards. writeToParcel keeps the same order, so a subclass override must call super before it
 * writes its own values. The base part of the parcel holds only reason, orderId, store, branch,
 * items, totalPrice and earnedPoints.
 */
package tech.renlerex.shopx.data.models.reordering_models

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import java.math.BigDecimal
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Store
import com.google.gson.annotations.SerializedName

abstract class ReorderBase protected constructor(parcel: Parcel) : Parcelable {
    var id: String? = null

    @SerializedName("order_code")
    var orderCode: String? = null

    private var reason: String? = null

    @SerializedName("status")
    var orderStatus: String? = null

    @SerializedName("order_type")
    var orderType: String? = null

    @SerializedName("updated_at")
    var lastUpdatedAt: Long = 0

    @SerializedName("order_id")
    var orderId: String? = null

    @SerializedName("total_invoices")
    var totalPrice: BigDecimal? = null

    @SerializedName("delivery_fees")
    var deliveryFees: BigDecimal? = null

    @SerializedName("earned_points")
    var earnedPoints = 0

    var store: Store? = null

    var branch: Branch? = null

    @SerializedName("items")
    var reorderingItems: List<ReorderItem>? = null

    // Read in the same order as writeToParcel writes
    init {
        reason = parcel.readString()
        orderId = parcel.readString()
        store = parcel.readParcelable(Store::class.java.classLoader)
        branch = parcel.readParcelable(Branch::class.java.classLoader)
        // createTypedArrayList returns null when writeTypedList was given a null list, so
        // reorderingItems can still be null after unparceling.
        reorderingItems = parcel.createTypedArrayList(ReorderItem.CREATOR)
        // writeValue stores a type tag with the value, so a null totalPrice comes back as null
        // rather than failing the cast.
        totalPrice = parcel.readValue(BigDecimal::class.java.classLoader) as BigDecimal?
        earnedPoints = parcel.readInt()
    }

    /**
     * Each subclass derives these flags from its own fields; ReorderOrder compares orderType with
     * fulfillment labels.
     */
    abstract val isRepickupOrder: Boolean

    abstract val isRedeliveryOrder: Boolean

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reason)
        dest.writeString(orderId)
        dest.writeParcelable(store, flags)
        dest.writeParcelable(branch, flags)
        dest.writeTypedList(reorderingItems)
        dest.writeValue(totalPrice)
        dest.writeInt(earnedPoints)
    }

    companion object {
        /**
         * This callback reports every pair as different items with different contents, so any list
         * diffed with it treats each update as all rows removed and inserted again.
         */
        @JvmField
        val REORDER_DIFF_CALLBACK: DiffUtil.ItemCallback<ReorderOrder> =
            object : DiffUtil.ItemCallback<ReorderOrder>() {
                override fun areItemsTheSame(
                    oldItem: ReorderOrder,
                    newItem: ReorderOrder
                ): Boolean {
                    return false
                }

                override fun areContentsTheSame(
                    oldItem: ReorderOrder,
                    newItem: ReorderOrder
                ): Boolean {
                    return false
                }
            }
    }
}
