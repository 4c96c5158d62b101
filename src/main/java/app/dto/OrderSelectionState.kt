/*
 * Holds the last delivery zone, selected order type and order count, mapped from JSON keys. The
 * companion CREATOR pairs with writeToParcel: one marker int goes out and a default instance comes
 * back.
 */
package app.dto

import android.os.Parcel
import android.os.Parcelable
import app.data.BlockedMessage
import com.google.gson.annotations.SerializedName
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

class OrderSelectionState: BlockedMessage() {


    @SerializedName("last_selected_zone")
    var deliverySubDistrict: DeliverySubDistrict? = null

    @SerializedName("selected_order_type")
    var selectedOrderType: String? = null

    @SerializedName("orders_count")
    var ordersCount: Int? = 0


    // Only a marker value is parcelled; the fields are not restored from a parcel
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSelectionState> = OrderSelectionCreator()
    }

    class OrderSelectionCreator : Parcelable.Creator<OrderSelectionState> {
        override fun createFromParcel(parcel: Parcel): OrderSelectionState {
            // Consumes the marker int so the parcel's read position matches what writeToParcel
            // wrote.
            parcel.readInt()
            return OrderSelectionState()
        }

        override fun newArray(size: Int): Array<OrderSelectionState?> {
            return arrayOfNulls(size)
        }
    }
}
