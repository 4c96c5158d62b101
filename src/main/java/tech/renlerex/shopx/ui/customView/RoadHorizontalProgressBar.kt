/*
 * Draws a horizontal progress bar from an inflated layout, styled by XML attributes. Construction
 * reads every attribute into fields, recycles the typed array, inflates the binding and then
 * applies the fields to its views. A dimension of -1f or a color of 0 means the attribute is
 * absent, and the layout's own value stays. After construction, setProgressColor and
 * setProgressPercentage change the fill at runtime.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.binding.RoadProgressBarBinding
import tech.renlerex.shopx.R

class RoadHorizontalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Dimensions are in pixels, as getDimension returns them, and -1f marks an absent attribute.
     */
    private var marginStart = 0f
    private var marginEnd = 0f
    private var bottomMargin = 0f
    private var height = 0f
    private var textSize = 0f
    private var cornerRadius = 0f

    private var strokeWidth = 0f
    /**
     * A color of 0 counts as unset and leaves the layout's color in place.
     */
    private var strokeColor: Int = 0
    private var backgroundColor: Int = 0
    private var titleColor = 0
    private var textColor = 0
    private var progressHeight: Float = 0f
    /**
     * Passed to matchConstraintPercentWidth, so 0.25 makes the fill a quarter of the parent's
     * width; -1f means unset.
     */
    private var progressPercentage = 0f
    private var progressColor = 0
    /**
     * Assigned in inflateLayout, which runs from init through readAttributes, so the public
     * setters work once construction ends.
     */
    lateinit private var binding  : RoadProgressBarBinding

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        context.obtainStyledAttributes(
            attrs, R.styleable.roadHorizontalProgressBar, 0, 0
        ).apply {
            // Indices are positions in R.styleable.roadHorizontalProgressBar and must follow
            // that array's order.
            marginStart = getDimension(10, -1f)
            marginEnd = getDimension(9, -1f)
            bottomMargin = getDimension(8, -1f)
            height = getDimension(7, -1f)
            textSize = getDimension(11, -1f)
            titleColor = getColor(6, 0)
            textColor = getColor(2, 0)
            progressHeight = getDimension(3, -1f)
            progressPercentage = getFloat(4, -1f)
            progressColor = getColor(1, 0)
            backgroundColor = getColor(5, 0)
            cornerRadius = getDimension(0, -1f)
            strokeWidth = getDimension(13, -1f)
            strokeColor = getColor(12, 0)
            // Every value is already copied into fields, so inflation below needs nothing from the
            // array.
            recycle()
        }
        // Inflating after the reads lets the styling steps use the values just stored.
        inflateLayout(context)
    }

    private fun applyTextStyles() {
        // The cast needs startText's parent in the layout to be a FrameLayout. The qualified this
        // selects the view's fields over the params' properties of the same name.
        binding.startText.updateLayoutParams<FrameLayout.LayoutParams> {
            if (this@RoadHorizontalProgressBar.marginStart != -1f) this.marginStart = this@RoadHorizontalProgressBar.marginStart.toInt()
            if (this@RoadHorizontalProgressBar.marginEnd != -1f) this.marginEnd = this@RoadHorizontalProgressBar.marginEnd.toInt()
            if (this@RoadHorizontalProgressBar.bottomMargin != -1f) this.bottomMargin = this@RoadHorizontalProgressBar.bottomMargin.toInt()
            if (this@RoadHorizontalProgressBar.height != -1f) this.height = this@RoadHorizontalProgressBar.height.toInt()
        }

        if (textSize != -1f) {
            // Pixel units, because getDimension has already converted the value.
            binding.startText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        if (titleColor != 0) {
            // The title color goes to endText, while textColor below goes to startText.
            binding.endText.setTextColor(titleColor)
        }

        if (textColor != 0) binding.startText.setTextColor(textColor)
    }

    private fun applyCardStyles() {
        binding.progressCardView.updateLayoutParams<LayoutParams> {
            // Height and width share the -1f rule, so either can be left to the layout
            // independently.
            if (progressHeight != -1f) this.height = progressHeight.toInt()
            if(progressPercentage != -1f) this.matchConstraintPercentWidth = progressPercentage
        }

        if (progressColor != 0) binding.progressCardView.setCardBackgroundColor(progressColor)
    }

    private fun inflateLayout(context: Context) {
        val inflater = LayoutInflater.from(context)
        // Attaching to this view adds the layout's views as its children.
        binding = RoadProgressBarBinding.inflate(inflater, this, true)
        if (backgroundColor != 0) {
            binding.separatorView.setBackgroundColor(backgroundColor)
        }
        if(cornerRadius != -1f) {
            // The outer card and the fill card share one radius, so their corners match.
            binding.progressCard.radius = cornerRadius
            binding.progressCardView.radius = cornerRadius
        }
        if(strokeWidth != -1f) {
            // The stroke is drawn only on the outer card, not on the fill.
            binding.progressCard.strokeWidth = strokeWidth.toInt()
        }
        if(strokeColor != 0) {
            binding.progressCard.setStrokeColor(strokeColor)
        }

        applyTextStyles()
        applyCardStyles()
    }

    /**
     * Unlike the XML path, any color is applied here, including 0.
     */
    fun setProgressColor(color: Int) {
        this.progressColor = color
        binding.progressCardView.setCardBackgroundColor(color)
    }

    /**
     * Unlike the XML path, there is no -1f check: the value goes straight to the layout params.
     */
    fun setProgressPercentage(percentage: Float) {
        this.progressPercentage = percentage

        binding.progressCardView.updateLayoutParams<LayoutParams> {
            matchConstraintPercentWidth = percentage
        }
    }

}
