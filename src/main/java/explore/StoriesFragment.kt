/*
 * Plays a single timed story page with a progress bar and a list of stores, and handles taps that
 * restart, advance or close it. Touches on the divider go first to a gesture detector built with
 * this fragment as its TouchEventListener, then to handleTouch, which pauses on press and may
 * resume on release. When the progress view reports the end, the fragment either closes or asks
 * the host for the previous story, passing a snap count. initViews creates the gesture detector,
 * so it must run before any touch arrives.
 */
package explore

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.analytics.MapGestureListener
import app.analytics.TouchEventListener
import app.binding.StoryFeedBinding
import app.ordering3.CustomerMainViewModel
import app.stories.model.StoriesUiState
import app.stories.model.StoryViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseFragment
import tech.renlerex.shopx.features.entryPoints.view.components.stories.view.StoryHorizontalProgressView

class StoriesFragment(
    private val invokePreviousStory: (Int) -> Unit,
    private val close: () -> Unit
) : BaseFragment<StoryFeedBinding, StoriesUiState, StoryViewModel>(), StoryHorizontalProgressView.StoryPlayerListener, TouchEventListener {

    private lateinit var miGestureDetector: GestureDetector
    /**
     * Set in onTouchUp and cleared on ACTION_UP in handleTouch; playback resumes only on a release
     * that finds it set.
     */
    private var pausedByTouch = false

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListeners() = binding.run {
        divider.setOnTouchListener { view, event -> handleTouch(this, view, event) }
        card.setOnClickListener(::onOpenClick)
        storyImage.setOnClickListener(::onCloseClick)
    }

    private fun handleTouch(binding: StoryFeedBinding, view: View, event: MotionEvent): Boolean {
        // The detector sees the event first, so any flag its callbacks set is already visible to
        // the ACTION_UP check below.
        miGestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN) this.binding.progressView.pause()
        if (event.action == MotionEvent.ACTION_UP) {
            // A release at or to the right of the close image's x position, and at or above its y
            // position, triggers the close click.
            if (event.x >= binding.storyImage.x && event.y <= binding.storyImage.y) binding.storyImage.performClick()
            if (pausedByTouch) {
                pausedByTouch = false
                // Resumes only while the fragment is resumed, so a release during a pause does not
                // restart playback.
                if (isResumed) this.binding.progressView.resume()
            }
        }
        // Consumes every touch on the divider.
        return true
    }

    private fun onOpenClick(view: View) {
        trackStoryScreen()
    }

    private fun onCloseClick(view: View) {
        close()
    }

    private fun setupProgress() = binding.progressView.run {
        // The progress bar shows a single segment.
        setStoryCount(1)
        setStoryPlayerListener(this@StoriesFragment)
        setupStoryList()
    }

    private fun trackStoryScreen() {
        // Reports the open with the source "Story" through the activity's CustomerMainViewModel;
        // nothing happens when there is no activity.
        activity?.viewModel<CustomerMainViewModel>()?.value?.onExploreShouldBeOpenedClick("Story")
    }

    /**
     * A Koin shared view model, scoped to the activity, so other fragments of that activity see
     * the same instance.
     */
    override fun createViewModel(): StoryViewModel = sharedViewModel<StoryViewModel>().value

    override fun onActive() {
        super.onActive()
        // The display time must be set before playback starts at segment 0.
        binding.progressView.setSingleStoryDisplayTime(10000)
        binding.progressView.startStory(0)
    }

    override fun onStoryStarted(storyIndex: Int) {
    }

    override fun onStoryCompleted(storyIndex: Int) {
        super.onStoryCompleted(storyIndex)
    }

    override fun initViews() {
        super.initViews()
        miGestureDetector = GestureDetector(requireContext(), MapGestureListener(this))
        setupProgress()
        setupTouchListeners()
    }

    override fun getLayoutId(): Int = R.layout.fragment_explore_stories

    override fun onTouchDown(event: MotionEvent?) {
        binding.progressView.pause()
        if (event != null) {
            // A tap in the left third of the divider restarts from segment 0 (for example, x below
            // 300 on a 900-pixel divider); any other tap advances.
            if (event.x < binding.divider.width.toFloat() / 3) {
                binding.progressView.seekTo(0)
                binding.progressView.startStory(0)
                viewModel.trackStoriesLast()
            } else {
                binding.progressView.next()
                viewModel.trackStoriesAction()
            }
        }
    }

    override fun onTouchUp(event: MotionEvent?) {
        pausedByTouch = true
    }

    override fun onStoriesFinished(finished: Boolean) {
        // Requires getUserStories to be non-empty; the count comes from the snaps of its last
        // entry.
        val messageCount = viewModel.getUserStories()[viewModel.getUserStories().size - 1].snaps.size
        // When finished is false, the snap count goes to the host through invokePreviousStory.
        if (finished) close() else invokePreviousStory(messageCount)
    }

    override fun renderState(uiState: StoriesUiState) {
    }

    private fun setupStoryList() {
        // The store list comes from the shared view model; StoresAdapter shows at most six of
        // them.
        binding.recyclerView.adapter = StoresAdapter(viewModel.getStores())
    }

    fun resumeStory() {
        // Does nothing unless the fragment is both resumed and visible.
        if (!isResumed || !isVisible) return
        binding.progressView.resume()
    }

    companion object {
        fun newInstance(invokePrevious: (Int) -> Unit, close: () -> Unit) = StoriesFragment(invokePrevious, close)
    }

}
