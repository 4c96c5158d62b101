/*
 * A circular leaderboard winner badge that reads its texts, profile-image border and crown
 * visibility from XML attributes, then pushes them into the inflated binding. The setters keep
 * each value in a field and update the matching view, so they require initView to have created the
 * binding. The profile image loads through Glide with a fallback drawable.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import app.binding.LeaderBoardWinnerCircleBinding
import tech.renlerex.shopx.R

class BoardWinnerCircleView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private var binding: LeaderBoardWinnerCircleBinding? = null

    private var nameText: String? = ""
    private var pointsText: String? = ""
    private var orderCircleText: String? = ""
    private var imageBorderColor: Int = Color.RED
    /**
     * Used as a pixel width when the attribute is absent.
     */
    private var imageBorderWidth: Int = 5
    private var nameTextSize: Float = 0f
    private var pointsTextSize: Float = 0f
    private var orderCircleTextSize: Float = 0f
    private var topMargin: Float = 0f
    private var bottomMargin: Float = 0f
    private var hideOrderCircle = true

    init {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.boardWinnerCircleView, 0, 0)

        nameText = a.getString(6)
        orderCircleText = a.getString(9)
        pointsText = a.getString(12)
        imageBorderColor = a.getColor(1, imageBorderColor)
        // getDimension returns pixels as a float, and toInt truncates it. For example, 2.5 px
        // becomes a 2 px border.
        imageBorderWidth = a.getDimension(2, imageBorderWidth.toFloat()).toInt()
        nameTextSize = a.getDimension(8, nameTextSize)
        pointsTextSize = a.getDimension(11, pointsTextSize)
        topMargin = a.getDimension(7, topMargin)
        bottomMargin = a.getDimension(13, bottomMargin)
        // Text sizes are already converted to pixels by getDimension. For example, 14sp at density
        // 2 and font scale 1 becomes 28 px.
        orderCircleTextSize = a.getDimension(10, orderCircleTextSize)
        hideOrderCircle = a.getBoolean(0, hideOrderCircle)
        if (a.hasValue(4)) {
            a.getDrawable(4)!!.callback = this
        }

        a.recycle()
        initView(context)
    }

    private fun initView(context: Context) {
        binding = LeaderBoardWinnerCircleBinding.inflate(LayoutInflater.from(context), this, true)

        binding!!.civProfileImage.setBorderWidth(imageBorderWidth)
        setImageBorderColor(imageBorderColor)
        binding!!.tvGiftOrder.text = orderCircleText
        // Zero, the default, keeps the text size from the layout. Pixel units are used because the
        // value is already in pixels.
        if (orderCircleTextSize > 0f) {
            binding!!.tvGiftOrder.setTextSize(TypedValue.COMPLEX_UNIT_PX, orderCircleTextSize)
        }
        setPointsText(pointsText)
        setNameText(nameText)
        // The crown view is hidden when hideOrderCircle is true, which is also the default.
        binding!!.ivCrown.visibility = if(hideOrderCircle) View.GONE else View.VISIBLE
    }

    fun setImageBorderColor(imageBorderColor: Int){
        this.imageBorderColor = imageBorderColor
        binding!!.civProfileImage.setBorderColor(imageBorderColor)
    }

    fun setNameText(nameText: String?){
        this.nameText = nameText
        binding!!.tvWinnerName.text = this.nameText
        // Selecting the TextView lets marquee ellipsizing scroll, if the layout sets that mode.
        binding!!.tvWinnerName.isSelected = true
    }

    fun setOrderCircleText(orderCircleText: String?){
        this.orderCircleText = orderCircleText
        binding!!.tvGiftOrder.text = orderCircleText
    }

    fun setPointsText(pointsText: String?){
        this.pointsText = pointsText
        binding!!.tvPoints.text = this.pointsText
        binding!!.tvPoints.isSelected = true
    }

    fun setProfileImageURL(profileImageURL: String?) {
        // The profile_image drawable is shown while loading and when the URL is null or the load
        // fails. The request follows this view's lifecycle.
        Glide.with(this)
            .load(profileImageURL)
            .placeholder(R.drawable.profile_image)
            .error(R.drawable.profile_image)
            .into(binding!!.civProfileImage)
    }
}
