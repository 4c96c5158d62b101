/*
 * Shows an avatar as two-letter initials, a badge icon or a remote image inside an inflated
 * profile layout. The constructor inflates the binding and then reads the XML attributes. The size
 * value sets the container size, the badge icon size and the title's text appearance. The type
 * value decides whether the shared avatarSrc attribute goes to setName, setIconSrc or setImageSrc.
 * Those three setters are public and can be called later, but the size can only be set from XML.
 */
package tech.renlerex.shopx.design_system.customViews

import android.content.Context
import tech.renlerex.shopx.R
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getIntOrThrow
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ui.binding.ProfileBinding

class KoinzAvatar : ConstraintLayout {
    private val binding: ProfileBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ProfileBinding.inflate(LayoutInflater.from(context), this, true)
        readAttributes(context, attrs)
    }

    private fun applySize(size: Int) {
        setContainerSize(size)
        setIconSize(size)
        setTextStyleBasedOnSize(size)
    }

    /**
     * Returns the first non-blank character, or a space for a blank name so the title still gets
     * two characters; for example "  Ann Lee" gives 'A'.
     */
    private fun firstInitial(name: String): Char {
        return if (name.isBlank()) {
            ' '
        } else {
            name.trim()[0]
        }
    }

    /**
     * Reads the untrimmed name and takes the character right after the first space. So "Ann Lee"
     * gives 'L', a single word such as "Ann" gives ' ', and a leading space as in " Ann" gives
     * 'A'.
     */
    private fun secondInitial(name: String): Char {
        return if (name.isBlank() || name.indexOf(' ') < 0 || name.indexOf(' ') + 1 >= name.length) {
            ' '
        } else {
            name[name.indexOf(' ') + 1]
        }
    }

    private fun readAttributes(context: Context?, attrs: AttributeSet?) {
        context?.let { c ->
            attrs?.let {
                val typedArray = c.theme.obtainStyledAttributes(attrs, R.styleable.KoinzAvatar, 0, 0)
                try {
                    // getIntOrThrow throws when avatarSize is missing, which also skips the type
                    // and source; the catch only records the exception, leaving the view as
                    // inflated.
                    applySize(typedArray.getIntOrThrow(R.styleable.KoinzAvatar_avatarSize))
                    val type = typedArray.getIntOrThrow(R.styleable.KoinzAvatar_avatarType)
                    // An avatarType outside 0..2 reaches the empty branch, so only the size is
                    // applied.
                    when (true) {
                        (type == ContentType.TEXT.value) -> {
                            val name = typedArray.getString(R.styleable.KoinzAvatar_avatarSrc)
                            setName(name)
                        }

                        (type == ContentType.ICON.value) -> {
                            val iconRes = typedArray.getResourceId(R.styleable.KoinzAvatar_avatarSrc, 0)
                            setIconSrc(iconRes)
                        }

                        (type == ContentType.IMAGE.value) -> {
                            val url = typedArray.getString(R.styleable.KoinzAvatar_avatarSrc)
                            setImageSrc(url)
                        }

                        else -> {}
                    }
                } catch (exception: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                } finally {
                    typedArray.recycle()
                }
            }
        }
    }

    private fun setContainerSize(size: Int) {
        // Maps the size value to a dimension resource and treats any unknown value as XLARGE;
        // toInt truncates the float.
        val dimension = when (size) {
            AvatarSize.SMALL.value -> {
                context.resources.getDimension(R.dimen.avatar_size_small)
            }

            AvatarSize.MEDIUM.value -> {
                context.resources.getDimension(R.dimen.avatar_size_medium)
            }

            AvatarSize.LARGE.value -> {
                context.resources.getDimension(R.dimen.avatar_size_large)
            }

            AvatarSize.XLARGE.value -> {
                context.resources.getDimension(R.dimen.avatar_size_xlarge)
            }

            else -> {
                context.resources.getDimension(R.dimen.avatar_size_xlarge)
            }
        }.toInt()
        // The content view's existing layout params are edited in place; applySize only runs from
        // the constructor, before the first layout pass.
        binding.content.layoutParams.height = dimension
        binding.content.layoutParams.width = dimension
    }

    private fun setIconSize(size: Int) {
        // SMALL and MEDIUM share the default icon size, while LARGE, XLARGE and unknown values use
        // the large one.
        val dimension = when (size) {
            AvatarSize.SMALL.value, AvatarSize.MEDIUM.value -> context.resources.getDimension(R.dimen.icon_size_default)
            AvatarSize.LARGE.value, AvatarSize.XLARGE.value -> context.resources.getDimension(R.dimen.icon_size_large)
            else -> context.resources.getDimension(R.dimen.icon_size_large)
        }.toInt()
        binding.badgeImage.layoutParams.height = dimension
        binding.badgeImage.layoutParams.width = dimension
    }

    private fun setTextStyleBasedOnSize(size: Int) {
        // Unlike the two size setters above, this has no fallback for an unknown size, so the
        // title's text appearance stays unchanged.
        when {
            size == AvatarSize.SMALL.value || size == AvatarSize.MEDIUM.value -> {
                setTextStyle(R.style.TextAppearance_Small)
            }

            size == AvatarSize.LARGE.value || size == AvatarSize.XLARGE.value -> {
                setTextStyle(R.style.TextAppearance_AvatarLarge)
            }
        }
    }

    fun setIconSrc(iconRes: Int) {
        // Each setter only makes its own view visible and never hides the other two, so switching
        // content type at runtime leaves the earlier view visible.
        binding.badgeImage.isVisible = true
        Glide.with(binding.badgeImage.context)
            .load(iconRes)
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(R.drawable.ic_avatar_default)
            .into(binding.badgeImage)
    }

    fun setImageSrc(imageUrl: String?) {
        binding.avatar.isVisible = true
        Glide.with(binding.avatar.context)
            .load(imageUrl)
            .into(binding.avatar)
    }

    fun setName(name: String?) {
        binding.title.isVisible = true
        // A null name becomes an empty string, which firstInitial and secondInitial turn into a
        // title of two spaces.
        val firstName = when {
            name != null -> name
            else -> ""
        }
        binding.title.text = "${firstInitial(firstName)}${secondInitial(firstName)}"
    }

    private fun setTextStyle(style: Int) {
        TextViewCompat.setTextAppearance(binding.title, style)
    }

    enum class ContentType(val value: Int) {
        TEXT(0), ICON(1), IMAGE(2)
    }

    enum class AvatarSize(val value: Int) {
        SMALL(0), MEDIUM(1), LARGE(2), XLARGE(3)
    }
}
