/*
 * Paging adapter that inflates one store-story cell per item and passes taps on with the bound
 * model. On every bind it shows the cell's hint image only on the first item, and only until the
 * "stories seen" preference is set. It then pins that image to the container's start edge when the
 * app language is Arabic, and to the end edge otherwise. The constraint change and the margin
 * update together decide where the image ends up.
 */
package explore

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.databinding.ViewDataBinding
import app.binding.StoreAsStoryBinding
import app.analytics.setGone
import app.analytics.setVisible
import app.stories.model.StoryUiModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BasePagingBindingAdapter
import app.util2.CommonUtils
import util.getPrefBoolean

class StoryAdapter(
    private val onItemClick: (StoryUiModel) -> Unit
) : BasePagingBindingAdapter<StoryUiModel>() {

    /**
     * Created from the first parent's context and reused for every later inflation.
     */
    private lateinit var layoutInflater: LayoutInflater

    companion object {
        private val TAG = StoryAdapter::class.simpleName
    }

    override fun inflateBinding(
        parent: ViewGroup,
        viewType: Int
    ): StoreAsStoryBinding {
        if (::layoutInflater.isInitialized.not()) {
            layoutInflater = LayoutInflater.from(parent.context)
        }

        val binding = StoreAsStoryBinding.inflate(layoutInflater, parent, false)

        // The listener is attached once per inflated cell and reads binding.data at click time, so
        // a recycled cell reports the item it currently shows. A click with no data bound does
        // nothing.
        binding.storyContainer.setOnClickListener {
            binding.data?.let { onItemClick.invoke(it) }
        }

        return binding
    }


    /**
     * Removes the image's start constraint and ties its end to the story container's end with a
     * _5sdp gap. The constraints are applied to the bottom container first, then the start margin
     * is set to zero.
     */
    private fun alignToEnd(
        set: ConstraintSet,
        binding: StoreAsStoryBinding,
        bottomContainer: ConstraintLayout
    ) {

        with(set) {
            clear(binding.imageView.id, START)
            connect(
                binding.imageView.id, END,
                binding.storyContainer.id, END, binding.root.context.resources.getDimensionPixelSize(
                    R.dimen._5sdp
                )
            )
            applyTo(bottomContainer)
            val lp = binding.imageView.layoutParams as ViewGroup.MarginLayoutParams
            val topMargin = lp.topMargin
            val endMargin = lp.marginEnd
            val bottomMargin = lp.bottomMargin
            lp.marginStart = 0
            lp.topMargin = topMargin
            lp.marginEnd = endMargin
            lp.bottomMargin = bottomMargin
        }
    }

    /**
     * Mirror of alignToEnd: drops the end constraint, ties the image's start to the container's
     * start with a _5sdp gap, and sets the end margin to zero.
     */
    private fun alignToStart(
        set: ConstraintSet,
        binding: StoreAsStoryBinding,
        bottomContainer: ConstraintLayout
    ) {
        with(set) {
            clear(binding.imageView.id, END)
            connect(
                binding.imageView.id, START,
                binding.storyContainer.id, START, binding.root.context.resources.getDimensionPixelSize(
                    R.dimen._5sdp
                )
            )
            applyTo(bottomContainer)
            val lp = binding.imageView.layoutParams as ViewGroup.MarginLayoutParams
            val startMargin = lp.marginStart
            val topMargin = lp.topMargin
            val bottomMargin = lp.bottomMargin
            lp.marginStart = startMargin
            lp.topMargin = topMargin
            lp.marginEnd = 0
            lp.bottomMargin = bottomMargin
        }
    }

    private fun bindStoryItem(binding: StoreAsStoryBinding, item: StoryUiModel) {
        // Read again on every bind, so cells bound after MainStoryFragment sets this flag hide the
        // image.
        val isStoriesViewed = binding.root.context.getPrefBoolean(
            "shared",
            "feature_stores_stories_seen", false
        )

        if (item.isFirstItem && !isStoriesViewed) {
            binding.imageView.setVisible()
        } else {
            binding.imageView.setGone()
        }

        val isRtl: Boolean = CommonUtils.isArabic()
        val set = ConstraintSet()

        val bottomContainer = binding.bottomContainer

        // Cloning the current constraints first means only the image's horizontal anchor changes
        // when the set is applied.
        set.clone(bottomContainer)

        when {
            // Takes the start-edge branch when CommonUtils.isArabic() returns true. Every other
            // case takes the end-edge branch.
            isRtl -> {
                alignToStart(
                    set, binding, bottomContainer
                )
            }

            !isRtl -> {
                alignToEnd(
                    set, binding, bottomContainer
                )
            }
        }

        // Margins were changed directly on the layout params, so a new layout pass is requested
        // for them to take effect.
        binding.imageView.requestLayout()

    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        // A null item leaves the cell's previous data in place and only logs the position.
        getItem(position)?.let {
            (binding as StoreAsStoryBinding).data = it
            bindStoryItem(binding, it)
        } ?: run {
            Log.e(TAG, "Null item at position: $position")
        }
    }
}
