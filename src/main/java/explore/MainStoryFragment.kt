/*
 * Runs a horizontal pager of story pages, each a child fragment, backed by the story list in the
 * activity-shared StoryViewModel. When the fragment becomes active it picks the starting story
 * from a one-shot preference or from its arguments, builds the pager adapter with next, previous
 * and close callbacks, and jumps to that story. The page-change callback keeps the view model's
 * index in step with the pager, asks for more stores on every seventh page and, once scrolling
 * settles, tells the visible child to start or resume. onCreate queues one background job to
 * preload every video snap, and a Success state redraws the whole adapter.
 */
package explore

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.binding.PagerBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.stories.model.StoriesNavigation
import app.stories.model.StoriesUiState
import app.stories.model.StoryViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.paging2.DebouncedPageChangeListener
import java.lang.ref.WeakReference
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseFragment
import tech.renlerex.shopx.features.entryPoints.view.components.stories.VideoPreLoadingService
import util.getPrefString
import util.putPrefBoolean
import util.putPrefString

class MainStoryFragment : BaseFragment<PagerBinding, StoriesUiState, StoryViewModel>() {

    private lateinit var pagerAdapter: StoriesPagerAdapter
    /**
     * Stays -1 when no story's storeId matches selectedStoryId, because indexOf(null) finds
     * nothing.
     */
    private var selectedIndex: Int = -1
    /**
     * Compared against each story's storeId in setupPager. Empty when neither the preference nor
     * the arguments supply an id.
     */
    private var selectedStoryId: String = ""

    companion object {
        /**
         * Puts the store id under the key that readSelectedStory falls back to when no preference
         * id is waiting.
         */
        fun newArguments(storeId: String): Bundle {
            return Bundle().apply {
                putString("IndexOfSelectedStory", storeId)
            }
        }
    }

    private fun handleSingleEvents() {
        // Collection runs only while the fragment is at least STARTED, and restarts each time it
        // returns to that state.
        viewModel.singleEvents
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // Saves the flag that StoryAdapter reads to decide whether the first cell still
                // shows its hint image.
                if (it is StoriesNavigation && it is StoriesNavigation.NavigationSingleton) {
                    context?.putPrefBoolean(
                        "shared",
                        "feature_stores_stories_seen", true
                    )
                }
            }.launchIn(lifecycleScope)
    }

    private val pageChangeCallback = object : DebouncedPageChangeListener() {
        override fun onPageSelected(position: Int) {
            setTargetPage(position)
            viewModel.setStoryIndex(position)
            // Load the next page of stores every 7 stories
            if (position != 0 && position % 7 == 0) {
                // Example: position 14 asks for page 2. Position 0 never triggers a request.
                viewModel.getNextPageStores(position / 7)
            }
        }

        // Only a child that is still added is notified. A StoryDisplayFragment is told it became
        // visible, and a StoriesFragment resumes its story.
        override fun onPageSettled() {
            val fragment = currentFragment()
            if (fragment != null && fragment.isAdded && fragment is StoryDisplayFragment) {
                fragment.onStoryVisible()
            } else if (fragment != null && fragment.isAdded && fragment is StoriesFragment) {
                fragment.resumeStory()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            val fragment = currentFragment()
            if (fragment is StoryDisplayFragment) {
                fragment.onScrollStateChanged(state)
            }
        }
    }

    /**
     * Called by the adapter with the index of the snap that just ended. It acts only on the
     * current user's last snap: with 3 snaps, offset 2 qualifies. It then moves one page forward
     * while getPageCount() is above the current position, and closes otherwise.
     */
    private fun invokeNextStory(offset: Int) {
        if (viewModel.getUserStories()[currentPosition()].snaps.size == offset + 1) {
            if (getPageCount() > currentPosition()) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            } else {
                finishStories()
            }
        }
    }

    /**
     * Only the first snap of the first page restarts the current story in place. Every other case
     * moves the pager back one page.
     */
    private fun invokePreviousStory(offset: Int) {

        if (currentPosition() == 0 && offset == 0) {
            val fragment = currentFragment()
            if (fragment is StoryDisplayFragment) {
                fragment.refreshCurrentStory()
            }

        } else {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        }
    }

    /**
     * If an ID for a selected story was stored in the shared preferences,
     * read it here and reset it; otherwise take it from the arguments.
     */
    private fun readSelectedStory() {
        val title =
            requireContext().getPrefString(
                "shared",
                "story_id", "NO_ID"
            )
        // "NO_ID" marks "nothing stored", as does a missing key. A stored id is used once and then
        // overwritten with the marker.
        if (title != "NO_ID") {
            selectedStoryId = title ?: ""
            context?.putPrefString("shared", "story_id", "NO_ID")
        } else {
            arguments?.let {
                selectedStoryId = it.getString("IndexOfSelectedStory", "")
            }
        }
        setupPager()
    }

    private fun setupPager() {
        // The explore option is on only when the tab name is not "Push" and the experiment variant
        // is "stories_v1x2".
        pagerAdapter = StoriesPagerAdapter(
            WeakReference(childFragmentManager),
            WeakReference(lifecycle),
            showExplore = viewModel.getTabName() != "Push" && viewModel.getExperimentVariant() == "stories_v1x2",
            listOfUserStory = viewModel.getUserStories(),
            invokeNextStory = ::invokeNextStory,
            invokePreviousStory = ::invokePreviousStory,
            close = ::finishStories
        )
        selectedIndex = viewModel.getUserStories().indexOf(viewModel.getUserStories().firstOrNull {
            it.storeId == selectedStoryId
        })
        binding.viewPager.apply {
            adapter = pagerAdapter
            // Keeps one neighbouring page on each side created, so the next and previous stories
            // are ready before a swipe.
            offscreenPageLimit = 1
            setPageTransformer(CubePageTransformer())
            registerOnPageChangeCallback(pageChangeCallback)
            // Index 0 is already the pager's default item, and -1 means no match, so only a
            // positive index needs a jump, made without animation.
            if (selectedIndex > 0) {
                setCurrentItem(selectedIndex, false)
            }
        }
        // Runs even without a jump, so the view model always starts with the page that is actually
        // shown.
        viewModel.setStoryIndex(binding.viewPager.currentItem)
    }

    /**
     * The page count returned is one less than the number of stories, except in the "stories_v1x2"
     * variant once every snap is seen. Example with 5 stories: normally 4, so invokeNextStory
     * advances from position 3 but closes at position 4. In that variant with all snaps seen the
     * count is 5, so position 4 still advances.
     */
    private fun getPageCount(): Int {
        return if (viewModel.getExperimentVariant() == "stories_v1x2") {
            return if (areAllStoriesSeen()) {
                viewModel.getUserStories().size
            } else {
                viewModel.getUserStories().size - 1
            }
        } else {
            viewModel.getUserStories().size - 1
        }
    }

    /**
     * Returns false at the first unseen snap. An empty story list, or stories with no snaps, count
     * as all seen.
     */
    private fun areAllStoriesSeen(): Boolean {
        viewModel.getUserStories().forEach {
            it.snaps.forEach { snap ->
                if (!snap.seen) {
                    return false
                }
            }
        }
        return true
    }

    override fun createViewModel(): StoryViewModel {
        // Koin's sharedViewModel scopes the model to the host activity, so sibling fragments share
        // the same story list.
        return sharedViewModel<StoryViewModel>().value
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun renderState(uiState: StoriesUiState) {
        if (uiState is StoriesUiState.Success) {
            // Any other state leaves the pager untouched.
            pagerAdapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_main_story

    override fun initViews() {
        super.initViews()
        viewModel.markFromStoryDisplay(context)
    }

    override fun onActive() {
        super.onActive()
        // The window draws past its normal limits while this fragment is active. onPause clears
        // the flag again.
        activity?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        readSelectedStory()
        handleSingleEvents()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Init pre-caching video
        context?.applicationContext?.applicationContext?.let { mContext ->
            val workManager = WorkManager.getInstance(mContext)
            val videoUrls = mutableListOf<String>()
            viewModel.getUserStories().forEach {
                it.snaps.forEach { snap ->
                    if (snap.isVideo) {
                        videoUrls.add(snap.mediaUrl)
                    }
                }
            }
            val request = VideoPreLoadingService.createWorkRequest(videoUrls.toTypedArray())
            // KEEP means that while a job named "videoWorker" is still pending or running, this
            // new request is dropped. An empty URL list is queued as well.
            workManager.enqueueUniqueWork(
                "videoWorker",
                ExistingWorkPolicy.KEEP,
                request
            )
        }
        //End of pre-caching video
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    private fun finishStories() {
        // Closing is left to the activity's back handling.
        activity?.onBackPressed()
    }

    private fun currentFragment(): Fragment? {
        // Returns null when the fragment is detached, because childFragmentManager cannot be read
        // before attachment. Otherwise it relies on the adapter tagging each child "f" plus its
        // position.
        return if (isAdded) {
            childFragmentManager.findFragmentByTag("f" + currentPosition())
        } else null
    }

    private fun currentPosition() = binding.viewPager.currentItem

}
