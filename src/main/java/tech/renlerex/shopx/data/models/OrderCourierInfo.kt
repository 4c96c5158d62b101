/*
 * A courier's name and phone number, read by Gson from full_name and phone_number and passable as
 * a Parcelable.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderCourierInfo(
    @SerializedName("full_name")
    val name: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?
) : Parcelable {
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString()) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(phoneNumber)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OrderCourierInfo> {
    override fun createFromParcel(parcel: Parcel): OrderCourierInfo {
      return OrderCourierInfo(parcel)
    }

    override fun newArray(size: Int): Array<OrderCourierInfo?> {
      return arrayOfNulls(size)
    }
  }
}
