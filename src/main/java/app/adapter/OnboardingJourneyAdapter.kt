/*
 * Builds a fixed five-page onboarding pager. Each page's view type equals its position, which lets
 * createBinding pick a layout per page. Pages 0 to 3 show a slide image and a skip button. Page 4
 * shows the last slide without that button, or a horizontal store list for "temp_customer" users.
 * Taps are forwarded to OnboardingJourneyHandler: a slide tap or the store container tap calls
 * onGetStarted, and the action button calls onSkip.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.OnboardingItemBinding
import app.binding.OnboardingSecondaryItemBinding
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseBindingAdapter
import tech.renlerex.shopx.base.view.Entity
import tech.renlerex.shopx.data.database.models.Store

class OnboardingJourneyAdapter(
    private val stores: List<Store>,
    private val userType: String,
    private val experimentOnBoardingJourneyRecyclerHandler: OnboardingJourneyHandler
) :
    BaseBindingAdapter<Entity>() {

    /**
     * Returning the position gives every page its own view type, so RecyclerView never reuses one
     * page's layout for another, and createBinding can treat viewType 4 as the last page.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        // The page count is fixed and does not depend on how many stores are passed in.
        return 5
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {

        if (binding is OnboardingItemBinding) {
            binding.iconView.background = androidx.appcompat.content.res.AppCompatResources.getDrawable(binding.root.context, getSlideImage(position))
            binding.rootLayout.setOnClickListener { onStartClicked(it) }
            // On the last slide the skip button is hidden, so only a tap on the page itself moves
            // the user on.
            if (position == 4) {
                binding.actionButton.visibility = View.GONE
            } else
                binding.actionButton.setOnClickListener { onSkipClicked(it) }
        } else if (binding is OnboardingSecondaryItemBinding) {

            // A new StoreListAdapter is created every time this page is bound.
            binding.list.adapter = StoreListAdapter(stores)
            binding.list.layoutManager =
                LinearLayoutManager(binding.list.context, LinearLayoutManager.HORIZONTAL, false)
            binding.container.setOnClickListener { onGetStartedClicked(it) }
        }

    }

    private fun onStartClicked(view: View) {
        this.experimentOnBoardingJourneyRecyclerHandler.onGetStarted()
    }

    private fun onSkipClicked(view: View) {
        this.experimentOnBoardingJourneyRecyclerHandler.onSkip()
    }

    private fun onGetStartedClicked(view: View) {
        this.experimentOnBoardingJourneyRecyclerHandler.onGetStarted()
    }

    /**
     * Any position of 4 or above falls through to slide_5a.
     */
    private fun getSlideImage(position: Int): Int {
        return when (position) {
            0 -> R.drawable.slide_1
            1 -> R.drawable.slide_2
            2 -> R.drawable.slide_3
            3 -> R.drawable.slide_4
            else -> R.drawable.slide_5a
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val inflater = LayoutInflater.from(parent.context)


            // Only the last page for "temp_customer" gets the store list; every other user sees
            // slide_5a there.
            if (viewType == 4 && userType == "temp_customer") {
                return OnboardingSecondaryItemBinding.inflate(inflater, parent, false)
            }
            return OnboardingItemBinding.inflate(inflater, parent, false)
        }
}
