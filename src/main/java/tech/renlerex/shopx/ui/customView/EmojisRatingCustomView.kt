/*
 * A ConstraintLayout of five emoji faces with labels that turns taps into rating indexes 1 to 5.
 * The constructor inflates the binding and wires each icon and its label to handlers that report
 * the same index to the IndexListener. Taps only report the index. The caller must then call
 * setSelectedRating to redraw the faces with one highlighted, and hideLabels hides the text under
 * them.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.EmojiRatingBinding
import app.callbacks.IndexListener
import tech.renlerex.shopx.R

class EmojisRatingCustomView : ConstraintLayout {
    /**
     * Assigned in the constructor before anything else runs. The non-null assertions below rely on
     * that.
     */
    private var binding: EmojiRatingBinding? = null
    /**
     * Must be set through setListener before any tap, because every click handler asserts it
     * non-null and throws otherwise.
     */
    private var listener: IndexListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = EmojiRatingBinding.inflate(inflater, this, true)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The icon and label of each face share one index, so a tap anywhere on a face gives the
        // same result.
        binding!!.apply {
            ivEmojiTerrible.setOnClickListener(::onOneIconClicked)
            tvTerribleLabel.setOnClickListener(::onOneLabelClicked)

            ivEmojiBad.setOnClickListener(::onTwoIconClicked)
            tvBadLabel.setOnClickListener(::onTwoLabelClicked)

            ivEmojiOk.setOnClickListener(::onThreeIconClicked)
            tvOkLabel.setOnClickListener(::onThreeLabelClicked)

            ivEmojiGreat.setOnClickListener(::onFourIconClicked)
            tvGreatLabel.setOnClickListener(::onFourLabelClicked)

            ivEmojiWow.setOnClickListener(::onFiveIconClicked)
            tvWowLabel.setOnClickListener(::onFiveLabelClicked)
        }
    }

    /**
     * Each handler ignores the clicked view and reports a fixed index.
     */
    private fun onOneIconClicked(view: View) {
        listener!!.onIndexSelected(1)
    }

    private fun onOneLabelClicked(view: View) {
        listener!!.onIndexSelected(1)
    }


    private fun onTwoIconClicked(view: View) {
        listener!!.onIndexSelected(2)
    }

    private fun onTwoLabelClicked(view: View) {
        listener!!.onIndexSelected(2)
    }


    private fun onThreeIconClicked(view: View) {
        listener!!.onIndexSelected(3)
    }

    private fun onThreeLabelClicked(view: View) {
        listener!!.onIndexSelected(3)
    }


    private fun onFourIconClicked(view: View) {
        listener!!.onIndexSelected(4)
    }

    private fun onFourLabelClicked(view: View) {
        listener!!.onIndexSelected(4)
    }

    private fun onFiveIconClicked(view: View) {
        listener!!.onIndexSelected(5)
    }

    private fun onFiveLabelClicked(view: View) {
        listener!!.onIndexSelected(5)
    }


    /**
     * Hides only the text. The icons stay tappable and still report their index.
     */
    fun hideLabels() {
        binding!!.apply {
            tvTerribleLabel.visibility = View.GONE
            tvBadLabel.visibility = View.GONE
            tvOkLabel.visibility = View.GONE
            tvGreatLabel.visibility = View.GONE
            tvWowLabel.visibility = View.GONE
        }
    }

    /**
     * Resets all five icons to their plain drawables first, so at most one stays highlighted. For
     * example, calling setSelectedRating(3) after 5 leaves only the OK face selected.
     */
    internal fun setSelectedRating(rating: Int) {
        binding!!.apply {
            ivEmojiTerrible.setImageResource(R.drawable.ic_emoji_terrible)
            ivEmojiBad.setImageResource(R.drawable.ic_emoji_bad)
            ivEmojiOk.setImageResource(R.drawable.ic_emoji_ok)
            ivEmojiGreat.setImageResource(R.drawable.ic_emoji_great)
            ivEmojiWow.setImageResource(R.drawable.ic_emoji_wow)

            // Any value outside 1 to 5, such as 0, leaves all five faces unselected.
            when (rating) {
                1 -> ivEmojiTerrible.setImageResource(R.drawable.ic_emoji_terrible_selected)
                2 -> ivEmojiBad.setImageResource(R.drawable.ic_emoji_bad_selected)
                3 -> ivEmojiOk.setImageResource(R.drawable.ic_emoji_ok_selected)
                4 -> ivEmojiGreat.setImageResource(R.drawable.ic_emoji_great_selected)
                5 -> ivEmojiWow.setImageResource(R.drawable.ic_emoji_wow_selected)
            }
        }
    }

    /**
     * Passing null clears the listener, after which any tap throws.
     */
    fun setListener(listener: IndexListener?) {
        this.listener = listener
    }
}
