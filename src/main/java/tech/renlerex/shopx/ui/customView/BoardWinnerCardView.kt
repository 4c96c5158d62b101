/*
 * A leaderboard winner card that reads rank, name, points, border and shadow settings from XML
 * attributes and then applies each one through the same public setters that callers use later.
 * Each setter stores its value in a field and writes it to the inflated binding, so the setters
 * only work after initView has run. The border is drawn by swapping the inner layout's background,
 * and the shadow by toggling card elevation and compat padding.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import app.binding.LeaderBoardWinnerBinding
import app.util2.CommonUtils.getDrawable
import tech.renlerex.shopx.R

class BoardWinnerCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    private var binding: LeaderBoardWinnerBinding? = null
    /**
     * Pixels per dp for the current display, read fresh on each access.
     */
    private val dpScale
        get() = context.resources.displayMetrics.density

    private var orderText: String? = "1"
    private var winnerNameText: String? = "mki"
    private var pointsText: String? = "200"
    private var winnerPointsWord: String = " points"
    private var cardBorderColor: Int = 0
    private var hideCardShadow: Boolean = true
    private var hideCardBorder: Boolean = true

    init {
        initAttributes(context, attrs, 0)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val a = getContext().obtainStyledAttributes(attrs, R.styleable.boardWinnerCardView, defStyle, 0)

        // Each attribute read replaces the default in its field. getString returns null when the
        // attribute is absent.
        orderText = a.getString(3)
        winnerNameText = a.getString(5)
        pointsText = a.getString(6)
        cardBorderColor = a.getColor(4, cardBorderColor)
        hideCardShadow = a.getBoolean(2, hideCardShadow)
        hideCardBorder = a.getBoolean(1, hideCardBorder)
        if (a.hasValue(4)) {
            a.getDrawable(4)!!.callback = this
        }
        a.recycle()

        initView(context)
    }

    private fun initView(context: Context) {
        binding = LeaderBoardWinnerBinding.inflate(LayoutInflater.from(context), this, true)

        setOrderText(orderText)
        setWinnerNameText(winnerNameText)
        setWinnerPoints(pointsText, winnerPointsWord)
        setHideCardBorder(hideCardBorder)
        // Zero means no colour was given, so the border drawable keeps its own stroke.
        // setHideCardBorder runs first, so that drawable is already in place.
        if (cardBorderColor != 0) {
            setCardBorderColor(cardBorderColor)
        }

        // Corner radius is 10 dp. For example, at density 3 this gives 30 px.
        radius = 10 * dpScale
        preventCornerOverlap = true
        setHideCardShadow(hideCardShadow)
    }

    fun setWinnerPoints(points: String?, winnerPointsWord: String) {
        pointsText = points
        this.winnerPointsWord = winnerPointsWord

        binding!!.tvWinnerPointsValue.text = points
        binding!!.tvWinnerPointsWord.text = winnerPointsWord
    }

    fun setCardBorderColor(borderColor: Int) {
        cardBorderColor = borderColor

        // This requires a GradientDrawable background. With the border hidden the background is a
        // plain colour, so no stroke is set.
        val drawable = (binding!!.clWinnerCard.background as? GradientDrawable)?.mutate() as? GradientDrawable ?: return
        // The stroke width of 2 is in pixels, not dp.
        drawable.setStroke(2, borderColor)

        binding!!.clWinnerCard.background = drawable
    }

    fun setHideCardBorder(hideCardBorder: Boolean) {
        this.hideCardBorder = hideCardBorder
        if (!hideCardBorder && !isInEditMode) {
            // In the layout preview, the border is always hidden.
            binding!!.clWinnerCard.background = getDrawable(this, R.drawable.rounded_rectangle_orange_frame)
        } else {
            binding!!.clWinnerCard.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    fun setHideCardShadow(hideCardShadow: Boolean) {
        this.hideCardShadow = hideCardShadow
        if (hideCardShadow) {
            cardElevation = 0 * dpScale
            useCompatPadding = false
        } else {
            // A 5 dp elevation with compat padding, so the card keeps room for its shadow.
            cardElevation = 5 * dpScale
            useCompatPadding = true
        }
    }

    fun setOrderText(orderText: String?) {
        this.orderText = orderText
        binding!!.tvWinnerOrder.text = orderText
    }

    fun setProfileImageURL(profileImageURL: String?) {
        // The image request is tied to this view's lifecycle. The profile_image drawable is shown
        // while loading and when the URL is null or the load fails.
        Glide.with(this)
            .load(profileImageURL)
            .placeholder(R.drawable.profile_image)
            .error(R.drawable.profile_image)
            .into(binding!!.civWinnerImage)
    }

    fun setWinnerNameText(nameText: String?) {
        winnerNameText = nameText
        binding!!.tvWinnerName.text = winnerNameText
    }
}
