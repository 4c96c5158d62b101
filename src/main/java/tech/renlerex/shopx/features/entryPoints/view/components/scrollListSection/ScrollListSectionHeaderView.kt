package tech.renlerex.shopx.features.entryPoints.view.components.scrollListSection

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.analytics.setGone
import app.analytics.setTextOrGone
import app.analytics.setVisible
import app.binding.ScrollSectionHeaderBinding
import app.entrypoints5.SectionHeaderUiModel
import com.bumptech.glide.Glide
import org.koin.core.component.KoinComponent
import tech.renlerex.shopx.R

/** A widget that displays the header on top of a scrolling list section.
 *
 *  ○ The section header includes
 *       1. an icon
 *       2. a title
 *       3. (optional) a description
 *       4. a "see all" button
 *
 *  To set a callback for a click on see-all button use "onSeeAllClicked"
 *  */
class ScrollListSectionHeaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), KoinComponent {

    /**
     * Stays null until inflated in init, and every setter uses a safe call, so a setter that runs
     * before inflation has no effect.
     */
    private var binding: ScrollSectionHeaderBinding? = null

    /**
     * Set a callback that is invoked when the "see all" button is clicked.
     */
    var onSeeAllClicked: (() -> Unit)? = null

    fun setUiModel (sectionHeaderUiModel: SectionHeaderUiModel) {
        binding?.setSectionData(sectionHeaderUiModel)
    }

    fun hideVeil() {
        binding?.veilLayout?.unVeil()
    }

    fun setTitle(title: String?) {
        binding?.actionText?.text = title
    }

    fun setDescription(description: String?) {
        binding?.titleText?.setTextOrGone(description)
    }

    fun setIcon(icon: Drawable) {
        binding?.imageView?.setImageDrawable(icon)
    }

    fun setIcon(imageUrl: String) {
        binding?.imageView?.let {
            // A failed URL load falls back to the same drawable as the placeholder, so the clock
            // icon also shows while loading.
            Glide.with(it).load(imageUrl).placeholder(R.drawable.ic_clock).error(R.drawable.ic_clock).into(it)
        }
    }

    fun setHasSeeAll(value: Boolean) {
        if (value) {
            binding?.subtitleText?.let { setVisible(it) }
        } else if (!value) {
            binding?.subtitleText?.let { setGone(it) }
        }
    }

    fun bindClickListeners() {
        binding?.subtitleText?.setOnClickListener { handleSeeAllClick(it) }
    }

    private fun handleSeeAllClick(view: View) {
        // If no callback has been assigned, the click does nothing.
        onSeeAllClicked?.invoke()
    }

    init {

        // Must come before the attribute reads below, because each setter writes through the
        // binding.
        binding = ScrollSectionHeaderBinding.inflate(LayoutInflater.from(context), this, true)

        // Initialize attributes from XML
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.SectionHeaderView,
            0,
            0
        )

        // Get title
        val title = typedArray.getString(4)
        setTitle(title)

        // Get description
        val description = typedArray.getString(0)
        setDescription(description)

        // Get icon drawable or URL
        val icon = typedArray.getDrawable(2)
        icon?.let { setIcon(it) }

        val iconUrl = typedArray.getString(3)
        // Applied after the drawable, so when XML gives both, the URL load replaces the drawable.
        iconUrl?.let { setIcon(it) }

        // Get hasSeeAll
        val hasSeeAll = typedArray.getBoolean(1, true)
        setHasSeeAll(hasSeeAll)

        // All reads must happen before this, because a recycled TypedArray cannot be read again.
        typedArray.recycle()

        // Bound once here. The callback is looked up on each click, so it can be set at any time
        // after construction.
        bindClickListeners()
    }
}
