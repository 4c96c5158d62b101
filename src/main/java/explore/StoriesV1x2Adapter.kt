/*
 * Paged adapter for the v1x2 story items. Each view holder gets an inflated data-bound view, each
 * loaded story is set into the binding's story variable, and a click passes the currently bound
 * story to the callback given at construction.
 */
package explore

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.StoryAsItemBinding
import app.stories.model.StoryUiModel
import tech.renlerex.shopx.base.view.BasePagingBindingAdapter

class StoriesV1x2Adapter(
    private val onItemClick: (StoryUiModel) -> Unit,
) : BasePagingBindingAdapter<StoryUiModel>() {

    private lateinit var layoutInflater: LayoutInflater

    override fun inflateBinding(parent: ViewGroup, viewType: Int): StoryAsItemBinding {
        // The inflater comes from the first parent's context and is reused for all later holders.
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val binding = StoryAsItemBinding.inflate(layoutInflater, parent, false)
        binding.root.setOnClickListener {
            handleItemClick(binding, this, it)
        }
        return binding
    }

    private fun handleItemClick(
        binding: StoryAsItemBinding,
        adapter: StoriesV1x2Adapter,
        view: View
    ) {
        // The story is read from the binding at click time, so a recycled holder reports the item
        // it shows now. A click before any bind does nothing.
        binding.story?.let { story ->
            adapter.onItemClick(story)
        }
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        // getItem yields null for placeholders. In that case the binding keeps whatever story it
        // held before, and only an error is logged.
        getItem(position)?.let { theItem ->
            (binding as StoryAsItemBinding).story = theItem
        } ?: run {
            Log.e(TAG, "Null item at position: $position")
        }
    }

    companion object {
        private val TAG = StoriesV1x2Adapter::class.simpleName
    }
}
