/*
 * Shows the user's recent searches as a group of tappable chips and controls when that block is
 * visible. On attach it takes the RecentSearchViewModel of the enclosing fragment and watches both
 * the view model's list and the searchEmpty flag. Callers then fill the chips with
 * showRecentSearches and hand new data over through updateRecentSearches. onAttached must run
 * before either call, since both read the lateinit view model.
 */
package app.ui.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.lifecycleScope
import app.analytics.setGone
import app.analytics.setVisible
import app.binding.RecentSearchesBinding
import app.explore.RecentSearchAction
import app.explore.RecentSearchViewModel
import app.payment.findActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.renlerex.shopx.base.view.BaseCustomView
import tech.renlerex.shopx.data.models.RecentSearch

class RecentSearchesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCustomView(context, attrs) {

    private val binding = RecentSearchesBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Set to true to show this block; each emission handled while it is true also posts a reset
     * event. The collector keeps the instance present at attach time, so replacing this var later
     * is not observed.
     */
    var searchEmpty = MutableStateFlow(false)

    private lateinit var viewModel: RecentSearchViewModel

    override fun onAttached() {
        viewModel = findFragment<Fragment>().viewModel<RecentSearchViewModel>().value

        parentViewLifecycleOwner.lifecycleScope.launch {
            // Any emission from either flow reruns the check, but only searchEmpty decides the
            // outcome; the list contents are ignored here.
            merge(viewModel.recentSearchList, searchEmpty).collectLatest {
                if (searchEmpty.value) {
                    binding.root.setVisible()
                    EventBus.getDefault().post(RecentSearchAction.Reset)
                } else {
                    binding.root.setGone()
                }
            }
        }
    }

    fun showRecentSearches(onRecentSearchClicked: (String) -> Unit) {
        // A null list leaves everything unchanged, while an empty one hides the block.
        viewModel.recentSearchList.value?.let { recentSearches ->
            when {
                recentSearches.isEmpty() -> binding.root.setGone()
                else -> {
                    // Clearing first keeps repeated calls from stacking duplicate chips.
                    binding.chipGroup.removeAllViews()
                    // Chips are built by index. A word is skipped when no context or activity is
                    // found, and each click passes that word's original-case text to the callback.
                    repeat(recentSearches.size) { i ->
                        context?.let { context ->
                            findActivity()?.let { activity ->
                                RecentSearchChipFactory.createChip(context, activity, recentSearches[i].wordPreserveCase)
                            }
                                ?.apply {
                                    setOnClickListener {
                                        onRecentSearchClicked(recentSearches[i].wordPreserveCase)
                                    }
                                    binding.chipGroup.addView(this)
                                }
                        }
                    }
                    binding.root.setVisible()
                }
            }
        }
    }

    fun setContentVisible(visible: Boolean) {
        if (visible) {
            binding.root.setVisible()
        } else {
            binding.root.setGone()
        }
    }

    fun updateRecentSearches(newRecentSearchList: List<RecentSearch>) {
        // Only hands the list to the view model; chips are redrawn only by a later
        // showRecentSearches call.
        viewModel.updateRecentSearch(newRecentSearchList)
    }
}
