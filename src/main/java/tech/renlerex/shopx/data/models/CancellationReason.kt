/*
 * A cancellation reason with an id and Arabic and English names, read from JSON by Gson under the
 * ar_name and en_name keys and passable as a Parcelable.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CancellationReason(val id: Int, @SerializedName("ar_name") val arName : String?, @SerializedName("en_name") val enName: String?) : Parcelable {
  /**
   * Reads fields in the order writeToParcel writes them: id, then Arabic name, then English name.
   */
  constructor(parcel: Parcel) : this(
      parcel.readInt(),
      parcel.readString(),
      parcel.readString()) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(arName)
    parcel.writeString(enName)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CancellationReason> {
    override fun createFromParcel(parcel: Parcel): CancellationReason {
      return CancellationReason(parcel)
    }

    override fun newArray(size: Int): Array<CancellationReason?> {
      return arrayOfNulls(size)
    }
  }
}
