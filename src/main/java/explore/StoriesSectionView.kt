/*
 * Shows a horizontal list of stories for one section, veiled by a shimmer until data arrives,
 * backed by paged data from a view model shared with the hosting activity. The experiment variant
 * picks which of two adapters and shimmer layouts the list uses. Each adapter's load listener
 * either hides the section when nothing loaded, or unveils it, posts a red-dot event and hands the
 * items to the view model. onAttached passes the id stored by bindSection to the view model, so
 * bindSection needs to run first. EventBus events later reload the section or open a store's
 * story.
 */
package explore

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.setGone
import app.analytics.setVisible
import app.push.SnapSelectedEvent
import androidx.paging.LoadState
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.binding.StoriesSectionBinding
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import app.stories.model.StoriesNavigation
import app.stories.model.StoryViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseCustomView
import app.entrypoints5.SectionUiModel
import app.util2.getBoolean2

class StoriesSectionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : BaseCustomView(context, attributeSet) {

    private val binding = StoriesSectionBinding.inflate(LayoutInflater.from(context), this, true)
    @OptIn(KoinInternalApi::class)
    private val viewModel: StoryViewModel by lazy {
        val parentFragment = FragmentManager.findFragment<Fragment>(this)

        // Shared with the hosting activity, created through the Koin factory
        parentFragment.createViewModelLazy(
            StoryViewModel::class,
            storeProducer = { parentFragment.requireActivity().viewModelStore },
            factoryProducer = {
                KoinViewModelFactory(
                    StoryViewModel::class,
                    parentFragment.getKoinScope(),
                    null,
                    null
                )
            },
        ).value
    }

    private lateinit var storiesSectionAdapter: StoryAdapter
    private lateinit var storiesV1x2Adapter: StoriesV1x2Adapter
    private var sectionId: String? = null
    private var storiesJob: Job? = null

    init {
        initialize()
    }

    private fun setupRecyclerView() {
        with(binding.storiesList) {
            // If the variant matches neither constant, no adapter or veil layout is set here.
            if (viewModel.getExperimentVariant() == EXPERIMENT_V1X1_VARIANT) {
                setVeilLayout(R.layout.view_story_shimmer, true)
                setAdapter(storiesSectionAdapter)
            } else if (viewModel.getExperimentVariant() == EXPERIMENT_V1X2_VARIANT) {
                setVeilLayout(R.layout.store_v1x2_as_story_shimmer, true)
                setAdapter(storiesV1x2Adapter)
            }
            setLayoutManager(
                LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            )
            // Five placeholder items show while the first page loads.
            addVeiledItems(5)
            recyclerView.isNestedScrollingEnabled = false
            veiledRecyclerView.isNestedScrollingEnabled = false
        }
    }

    private fun initialize() {
        resetStories()
        createAdapters()
        updateRedDot(false)
    }

    private fun createAdapters() {
        storiesSectionAdapter = StoryAdapter { storeId ->
            viewModel.onStoreOpened(storeId)
        }.apply {
            // Acts only once refresh settles as NotLoading. With zero items the whole section is
            // removed and the dot suppressed. Otherwise the section is unveiled and the loaded
            // snapshot is passed to the view model.
            addLoadStateListener { loadState ->
                if (loadState.refresh is LoadState.NotLoading) {
                    if (itemCount < 1) {
                        hideStories()
                        updateRedDot(false)
                    } else {
                        showStoriesContent()
                        updateRedDot(true)
                        viewModel.updateUserStories(snapshot().items)
                    }
                }
            }
        }

        storiesV1x2Adapter = StoriesV1x2Adapter { story ->
            viewModel.onStoreOpened(story)
        }.apply {
            // Unlike the v1x1 adapter, this waits until refresh, append and prepend are all idle,
            // so each outcome is judged only after every pending page load ends.
            addLoadStateListener { loadState ->
                if (loadState.refresh is LoadState.NotLoading &&
                    loadState.append is LoadState.NotLoading &&
                    loadState.prepend is LoadState.NotLoading
                ) {
                    if (itemCount < 1) {
                        hideStories()
                        updateRedDot(false)
                    } else {
                        showStoriesContent()
                        updateRedDot(true)
                        viewModel.updateUserStories(snapshot().items)
                    }
                }
            }
        }
    }

    /**
     * Makes the root visible and re-veils the list, so a section hidden by an empty result
     * reappears with shimmer during a reload.
     */
    private fun resetStories() {
        binding.root.setVisible()
        binding.storiesList.veil()
    }

    private fun refreshSectionId() {
        viewModel.setStoreId(sectionId)
    }

    private fun observePaginatedStores() {
        // Cancelling the previous job leaves a single collector when an ExploreEvent restarts
        // observation.
        storiesJob?.cancel()
        storiesJob = parentViewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED, and collectLatest drops an older
            // submitData once newer PagingData arrives.
            viewModel.getStoriesFlow()
                .flowWithLifecycle(
                    parentViewLifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED
                )
                .collectLatest { pagingData ->
                    if (viewModel.getExperimentVariant() == EXPERIMENT_V1X1_VARIANT) {
                        storiesSectionAdapter.submitData(pagingData)
                    } else {
                        storiesV1x2Adapter.submitData(pagingData)
                    }

                }
        }
    }

    private fun observeSingleEvents() {
        viewModel.singleEvents.flowWithLifecycle(
            parentViewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach { uiEvent ->
            if (uiEvent is StoriesNavigation.NavigateToAllStoriesScreen) {
                EventBus.getDefault()
                    .post(StoreStoryHolder(uiEvent.storeAsStoryUiModel))
            }
        }.launchIn(parentViewLifecycleOwner.lifecycleScope)
    }

    private fun showStoriesContent() {
        binding.root.setVisible()
        binding.storiesList.unVeil()
    }

    private fun hideStories() {
        binding.root.setGone()
    }

    private fun updateRedDot(displayDot: Boolean) {
        // The dot is requested only when displayDot is true and the stored flag is false, with
        // false as the default. For example, loaded stories with the flag unset post true, and an
        // empty result always posts false.
        val stringForKey = context.getBoolean2("shared", "feature_stores_stories_seen", false)
        EventBus.getDefault().post(DisplayRedDotEvent(!stringForKey && displayDot))
    }

    fun bindSection(sectionModel: SectionUiModel.StoriesSectionUiModel) {
        binding.title.text = sectionModel.title
        sectionId = sectionModel.dataUrl
    }

    override fun onAttached() {
        // Order matters here: the list gets its adapter before the collector started below submits
        // data into it.
        setupRecyclerView()
        refreshSectionId()
        observePaginatedStores()
        observeSingleEvents()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration spans window attachment, so the @Subscribe handlers fire only while this
        // view is attached.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEventFired(event: ExploreEvent) {
        // Re-veils the list, asks the view model to reload, and restarts both collectors so fresh
        // paging data reaches the adapter.
        resetStories()
        viewModel.refreshSectionData()
        observePaginatedStores()
        observeSingleEvents()
    }

    @Subscribe
    fun onEventFired(event: SnapSelectedEvent) {
        // Sets the tab name before requesting the store's story with the fixed "ordering"
        // argument.
        viewModel.setTabName("Push")

        viewModel.getStoryOfStore(
            event.storeId,
            "ordering"
        )
    }

    /**
     * display is true only when stories loaded and the seen flag is unset.
     */
    data class DisplayRedDotEvent(val display: Boolean)

    companion object {
        /**
         * Compared against getExperimentVariant() to choose the adapter, the shimmer layout and
         * the submit target.
         */
        private const val EXPERIMENT_V1X1_VARIANT = "stories_v1x1"

        private const val EXPERIMENT_V1X2_VARIANT = "stories_v1x2"
    }
}
