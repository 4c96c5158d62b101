/*
 * Renders a button with a progress indicator inside an inflated layout, styled from XML attributes
 * when the view is built. The constructor inflates the binding and reads the attributes in a fixed
 * order: start and end icons first, then the variant with the disabled flag, and finally the size.
 * The variant and flag pick one of six style methods, which set the container, the button text,
 * the icon tint and the progress indicator. The size sets the padding, the icon size and the text
 * appearance. An exception while reading is recorded to Crashlytics and not rethrown.
 */
package tech.renlerex.shopx.design_system.customViews

import android.content.Context
import tech.renlerex.shopx.R
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getIntOrThrow
import androidx.core.widget.TextViewCompat
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ui.binding.ButtonProgressBinding
import styling.applyButtonStyle
import styling.applyContainerStyle
import styling.applyProgressStyle
import app.util2.CommonUtils

class KoinzButton : ConstraintLayout {
    private val binding: ButtonProgressBinding
    /**
     * Holds the last variant passed to applyVariant, even one that matches no style.
     */
    private var variant = ButtonVariant.PRIMARY.value
    private var state = ButtonState.NORMAL.value

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ButtonProgressBinding.inflate(LayoutInflater.from(context), this, true)
        readAttributes(context, attrs)
    }

    /**
     * Disabled tertiary keeps the normal tertiary container and progress style; only the text
     * style and icon tint switch to the disabled ones.
     */
    private fun applyTertiaryDisabledStyle() {
        binding.content.applyContainerStyle(R.style.ButtonContainer_Tertiary)
        binding.button.applyButtonStyle(R.style.ButtonText_Disabled)
        binding.button.iconTint = ColorStateList.valueOf(CommonUtils.getContextColor(context, R.color.disabled))
        binding.progressIndicator.applyProgressStyle(R.style.ButtonProgress_Tertiary)
    }

    private fun applyTertiaryStyle() {
        binding.content.applyContainerStyle(R.style.ButtonContainer_Tertiary)
        binding.button.applyButtonStyle(R.style.ButtonText_Tertiary)
        binding.button.iconTint = ColorStateList.valueOf(CommonUtils.getContextColor(context, R.color.tertiary))
        binding.progressIndicator.applyProgressStyle(R.style.ButtonProgress_Tertiary)
    }

    private fun applySize(size: Int) {
        setContainerSize(size)
        setIconSize(size)
        setTextStyleBasedOnSize(size)
    }

    /**
     * Picks one of six style methods from the variant and the disabled flag; a variant outside
     * 0..2 matches no branch and leaves the inflated styling as it is.
     */
    private fun applyVariant(variant: Int, isDisabled: Boolean) {
        this.variant = variant
        when {
            isDisabled.not() && variant == ButtonVariant.PRIMARY.value -> {
                applyPrimaryStyle()
            }

            isDisabled.not() && variant == ButtonVariant.SECONDARY.value -> {
                applySecondaryStyle()
            }

            isDisabled.not() && variant == ButtonVariant.TERTIARY.value -> {
                applyTertiaryStyle()
            }

            isDisabled && variant == ButtonVariant.PRIMARY.value -> {
                applyPrimaryDisabledStyle()
            }

            isDisabled && variant == ButtonVariant.SECONDARY.value -> {
                applySecondaryDisabledStyle()
            }

            isDisabled && variant == ButtonVariant.TERTIARY.value -> {
                applyTertiaryDisabledStyle()
            }
        }
    }

    private fun readAttributes(context: Context?, attrs: AttributeSet?) {
        context?.let { c ->
            attrs?.let {
                val typedArray = c.theme.obtainStyledAttributes(attrs, R.styleable.KoinzButton, 0, 0)
                try {
                    // Both icons go to the button's single icon slot. When iconStart and iconEnd
                    // are both set, the end icon replaces the start icon and the gravity ends up
                    // as END.
                    typedArray.getDrawable(R.styleable.KoinzButton_iconStart)?.let { icon ->
                        setButtonIcon(icon, 0)
                    }
                    typedArray.getDrawable(R.styleable.KoinzButton_iconEnd)?.let { icon ->
                        setButtonIcon(icon, 1)
                    }
                    // getIntOrThrow throws when buttonType is missing, which also skips the size
                    // below; any icons already read stay applied.
                    applyVariant(
                        typedArray.getIntOrThrow(R.styleable.KoinzButton_buttonType),
                        typedArray.getBoolean(R.styleable.KoinzButton_isDisabled, false)
                    )
                    // The size is applied after the variant, so any attribute defined in the
                    // size's text appearance takes effect over the value set earlier on the
                    // button.
                    applySize(typedArray.getIntOrThrow(R.styleable.KoinzButton_buttonSize))
                } catch (exception: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                } finally {
                    typedArray.recycle()
                }
            }
        }
    }

    private fun setButtonIcon(icon: Drawable, position: Int) {
        binding.button.icon = icon
        // Position 0 means start; every other value means end.
        binding.button.iconGravity = when (position) {
            0 -> MaterialButton.ICON_GRAVITY_START
            else -> MaterialButton.ICON_GRAVITY_END
        }
    }

    /**
     * Primary and secondary have their own disabled container styles, while the progress indicator
     * keeps the enabled variant's style.
     */
    private fun applyPrimaryDisabledStyle() {
        binding.content.applyContainerStyle(R.style.ButtonContainer_PrimaryDisabled)
        binding.button.applyButtonStyle(R.style.ButtonText_Disabled)
        binding.button.iconTint = ColorStateList.valueOf(CommonUtils.getContextColor(context, R.color.disabled))
        binding.progressIndicator.applyProgressStyle(R.style.ButtonProgress_Primary)
    }

    private fun applyPrimaryStyle() {
        binding.content.applyContainerStyle(R.style.ButtonContainer_Primary)
        binding.button.applyButtonStyle(R.style.ButtonText_Primary)
        binding.button.iconTint = ColorStateList.valueOf(CommonUtils.getContextColor(context, R.color.primary_icon))
        binding.progressIndicator.applyProgressStyle(R.style.ButtonProgress_Primary)
    }

    private fun applySecondaryDisabledStyle() {
        binding.content.applyContainerStyle(R.style.ButtonContainer_SecondaryDisabled)
        binding.button.applyButtonStyle(R.style.ButtonText_Disabled)
        binding.button.iconTint = ColorStateList.valueOf(CommonUtils.getContextColor(context, R.color.disabled))
        binding.progressIndicator.applyProgressStyle(R.style.ButtonProgress_Secondary)
    }

    /**
     * Padding is the same on all four sides: spacing_small for SMALL, and spacing_medium for LARGE
     * and any unknown value.
     */
    private fun setContainerSize(size: Int) {
        val dimension = when (size) {
            ButtonSize.SMALL.value -> context.resources.getDimension(R.dimen.spacing_small)
            ButtonSize.LARGE.value -> context.resources.getDimension(R.dimen.spacing_medium)
            else -> context.resources.getDimension(R.dimen.spacing_medium)
        }.toInt()
        binding.button.setPadding(dimension, dimension, dimension, dimension)
    }

    private fun setIconSize(size: Int) {
        val dimension = when (size) {
            // SMALL reuses the spacing_medium dimension as its icon size; LARGE and unknown values
            // use icon_size_default.
            ButtonSize.SMALL.value -> context.resources.getDimension(R.dimen.spacing_medium)
            ButtonSize.LARGE.value -> context.resources.getDimension(R.dimen.icon_size_default)
            else -> context.resources.getDimension(R.dimen.icon_size_default)
        }.toInt()
        binding.button.iconSize = dimension
    }

    private fun setTextStyleBasedOnSize(size: Int) {
        // An unknown size applies no text appearance, unlike the padding and icon size, which fall
        // back to the LARGE values.
        when {
            size == ButtonSize.SMALL.value -> {
                setTextStyle(R.style.TextAppearance_Small)
            }

            size == ButtonSize.LARGE.value -> {
                setTextStyle(R.style.TextAppearance_ButtonLarge)
            }
        }
    }

    private fun applySecondaryStyle() {
        binding.content.applyContainerStyle(R.style.ButtonContainer_Secondary)
        binding.button.applyButtonStyle(R.style.ButtonText_Secondary)
        binding.button.iconTint = ColorStateList.valueOf(CommonUtils.getContextColor(context, R.color.secondary))
        binding.progressIndicator.applyProgressStyle(R.style.ButtonProgress_Secondary)
    }

    private fun setTextStyle(style: Int) {
        // MaterialButton is a TextView, so the text appearance applies directly to its label.
        TextViewCompat.setTextAppearance(binding.button, style)
    }

    enum class ButtonSize(val value: Int) {
        SMALL(0), LARGE(1)
    }

    enum class ButtonVariant(val value: Int) {
        PRIMARY(0), SECONDARY(1), TERTIARY(2)
    }

    enum class ButtonState(val value: Int) {
        NORMAL(0), PRESSED(1), DISABLED(2), LOADING(3)
    }

    companion object
}
