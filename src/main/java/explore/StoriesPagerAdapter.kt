/*
 * Supplies a ViewPager2 with one page per user story. When showExplore is set, it adds one more
 * page at the end. Each fragment it creates gets the navigation and close callbacks.
 */
package explore

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.lang.ref.WeakReference
import app.stories.model.StoryUiModel

class StoriesPagerAdapter(
    fragmentManager: WeakReference<FragmentManager?>,
    lifecycle: WeakReference<Lifecycle?>,
    private val showExplore: Boolean,
    private val listOfUserStory: MutableList<StoryUiModel>,
    private val invokeNextStory: (storyPagePosition: Int) -> Unit,
    private val invokePreviousStory: (storyPagePosition: Int) -> Unit,
    private val close: () -> Unit,
) : FragmentStateAdapter(fragmentManager.get()!!, lifecycle.get()!!) {

    override fun getItemCount(): Int {
        return if(showExplore) listOfUserStory.size + 1 else listOfUserStory.size
    }

    override fun createFragment(position: Int): Fragment {
        // The extra page sits at index size. With three stories and showExplore true, the count is
        // 4 and position 3 becomes a StoriesFragment, which gets no next-story callback.
        return if (position == listOfUserStory.size && showExplore) StoriesFragment.newInstance(invokePreviousStory, close)
        else StoryDisplayFragment.newInstance(position, invokeNextStory, invokePreviousStory, close)
    }
}
