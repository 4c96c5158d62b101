/*
 * Store card that inflates R.layout.card_percent_40_width_store into a StoreHeaderBinding;
 * inflation and store binding come from StoreCardView.
 */
package app.model

import android.content.Context
import android.util.AttributeSet
import app.binding.StoreHeaderBinding
import tech.renlerex.shopx.R

class MediumStoreCardView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : StoreCardView<StoreHeaderBinding>(context, attrs, defStyle) {
  override val layoutRes: Int
    get() = R.layout.card_percent_40_width_store
}
