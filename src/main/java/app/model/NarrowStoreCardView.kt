/*
 * Store card that inflates R.layout.card_percent_32_width_store into a BaseRestaurantCardBinding,
 * leaving inflation and store binding to StoreCardView.
 */
package app.model

import android.content.Context
import android.util.AttributeSet
import app.binding.BaseRestaurantCardBinding
import tech.renlerex.shopx.R

class NarrowStoreCardView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : StoreCardView<BaseRestaurantCardBinding>(context, attrs, defStyle) {
  override val layoutRes: Int
    get() = R.layout.card_percent_32_width_store
}
