package tech.renlerex.shopx.experiments.upselling.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The bar under the store menu that fills as the basket gets closer to the next gift. Each
 * setTotalPrice gives the order value still missing; the first value seen counts as the whole
 * way, so the bar shows how much of it the basket has covered since.
 */
class UpsellingNextGiftProgressbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = MAX_PROGRESS
    }

    /** The missing value when the way to this gift started; null until the first price. */
    private var startingPrice: BigDecimal? = null

    init {
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Nothing missing, or no price, fills the bar; a larger missing value starts a new way. */
    fun setTotalPrice(remainingPrice: BigDecimal?) {
        if (remainingPrice == null || remainingPrice.signum() <= 0) {
            startingPrice = null
            progressBar.progress = MAX_PROGRESS
            return
        }
        val start = startingPrice
        if (start == null || remainingPrice > start) {
            startingPrice = remainingPrice
            progressBar.progress = 0
            return
        }
        val covered = start.subtract(remainingPrice)
        progressBar.progress = covered.multiply(BigDecimal(MAX_PROGRESS))
            .divide(start, 0, RoundingMode.DOWN).toInt()
    }

    private companion object {
        const val MAX_PROGRESS = 100
    }
}
