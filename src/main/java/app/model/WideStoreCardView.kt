/*
 * Store card that inflates R.layout.card_percent_64_width_store into an OrderSummaryBinding;
 * inflation and store binding come from StoreCardView.
 */
package app.model

import android.content.Context
import android.util.AttributeSet
import app.binding.OrderSummaryBinding
import tech.renlerex.shopx.R

class WideStoreCardView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : StoreCardView<OrderSummaryBinding>(context, attrs, defStyle) {
  override val layoutRes: Int
    get() = R.layout.card_percent_64_width_store
}
