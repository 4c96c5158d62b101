/*
 * Holds a category's English and Arabic names, an OrderingItem and its list of BasketItem entries,
 * and can be passed as a Parcelable. One secondary constructor fills only the item and list, and
 * the other fills all four fields; the no-arg primary constructor leaves every field null.
 */
package tech.renlerex.shopx.data.models

import android.os.Parcel
import android.os.Parcelable
import app.modifiers.OrderingItem
import tech.renlerex.shopx.data.models.basket_models.BasketItem

class BasketCategory() : Parcelable {
  var categoryEnName: String? = null
  var categoryArName: String? = null
  var item: OrderingItem? = null
  var basketMenuItems: MutableList<BasketItem>? = null

  constructor(item: OrderingItem?, basketMenuItems: MutableList<BasketItem>?) : this() {
    this.item = item
    this.basketMenuItems = basketMenuItems
  }

  constructor(categoryEnName: String?, categoryArName: String?, item: OrderingItem?, basketMenuItems: MutableList<BasketItem>?) : this() {
    this.categoryEnName = categoryEnName
    this.categoryArName = categoryArName
    this.item = item
    this.basketMenuItems = basketMenuItems
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BasketCategory> = BasketCategoryCreator()
  }

  /**
   * Reads back exactly the one int that writeToParcel writes, which keeps the parcel position
   * aligned for any data after it, and returns an instance with every field null.
   */
  class BasketCategoryCreator : Parcelable.Creator<BasketCategory> {
    override fun createFromParcel(parcel: Parcel): BasketCategory {
      parcel.readInt()
      return BasketCategory()
    }

    override fun newArray(size: Int): Array<BasketCategory?> {
      return arrayOfNulls(size)
    }
  }
}
