/*
 * A merchant's English and Arabic names and image, mapped by Gson from the en_name, ar_name and
 * image keys and passable as a Parcelable.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Merchant(
    @SerializedName("en_name") var enName: String?,
    @SerializedName("ar_name") var arName: String?,
    @SerializedName("image") var image: String?) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(enName)
    out.writeString(arName)
    out.writeString(image)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Merchant> = MerchantCreator()
  }

  class MerchantCreator : Parcelable.Creator<Merchant> {
    /**
     * Reads the three nullable strings in the same order writeToParcel writes them; swapping the
     * order on either side would put the Arabic name in enName.
     */
    override fun createFromParcel(parcel: Parcel): Merchant {
      return Merchant(
          parcel.readString(),
          parcel.readString(),
          parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<Merchant?> {
      return arrayOfNulls(size)
    }
  }
}
