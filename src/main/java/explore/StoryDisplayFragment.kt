/*
 * Plays one user's snaps in sequence, coordinating a segmented progress view, an image loader and
 * a cache-backed ExoPlayer. The progress view calls back onStoryStarted, onStoryCompleted and
 * onStoriesFinished. onStoryStarted sets currentStoryIndex and shows the image or video. For
 * videos, the player listener starts the segment once the player is ready, timed by the video's
 * duration. onResume and onPause pick the resume point through syncStoryProgress, and onStop
 * releases the player and leaves the EventBus. Overlay touches pass through a GestureDetector into
 * onTouchDown and onTouchUp to seek, pause and resume, while the store card opens an ordering
 * sheet once matching store data arrives.
 */
package explore

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.analytics.ImageLoadListener
import app.analytics.MapGestureListener
import app.analytics.TouchEventListener
import app.analytics.fadeInViews
import app.analytics.getAverageColor
import app.analytics.loadImageInto
import app.analytics.setGone
import app.analytics.setVisible
import app.basket.HomeTab
import app.basket.OrderSession
import app.binding.StoryItemBinding
import app.stories.model.SnapUiModel
import app.stories.model.StoriesNavigation
import app.stories.model.StoriesUiState
import app.stories.model.StoryViewModel
import app.util2.CommonUtils
import app.util2.getBoolean2
import app.util2.putBoolean
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.upstream.cache.ContentMetadata
import foryou.OrderingBottomSheetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import whatsnext.presentation.BaseBottomSheetFragment
import com.bumptech.glide.load.resource.gif.GifDrawable
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseFragment
import tech.renlerex.shopx.features.entryPoints.view.components.stories.VideoPreLoadingService
import tech.renlerex.shopx.features.entryPoints.view.components.stories.view.StoryHorizontalProgressView
import java.io.IOException
import java.util.Locale

/**
 * The two navigation callbacks receive currentStoryIndex when the progress view reports the end of
 * this user's snaps. close runs after the player has been released.
 */
class StoryDisplayFragment(
    private val invokeNextStory: (Int) -> Unit,
    private val invokePreviousStory: (Int) -> Unit,
    private val close: () -> Unit
) : BaseFragment<StoryItemBinding, StoriesUiState, StoryViewModel>(),
    StoryHorizontalProgressView.StoryPlayerListener, TouchEventListener {

    /**
     * selectedStoryIndex picks the user in viewModel.getUserStories(), and currentStoryIndex
     * indexes into that user's stories list.
     */
    private var selectedStoryIndex: Int = 0
    private var currentStoryIndex: Int = 0
    /**
     * When true, the next STATE_READY starts a fresh segment for the current video. When false,
     * READY only resumes the running one. onTouchDown, onStoryCompleted and the start-over flow
     * set it to true.
     */
    private var autoAdvance: Boolean = true
    /**
     * Set once an image has loaded or a video is ready, and cleared in onPause. It gates gif start
     * and stop and onStoryVisible.
     */
    private var playbackEnabled: Boolean = false
    /**
     * Cleared by every store-card tap and set back only by onStoryVisible.
     */
    private var tapAllowed: Boolean = true
    private var stories: List<SnapUiModel> = emptyList()
    private lateinit var miGestureDetector: GestureDetector
    /**
     * Set by onTouchUp so that the next ACTION_UP in handleTouch resumes playback.
     */
    private var longPressed = false
    private var exoPlayer: ExoPlayer? = null
    /**
     * Holds the last loaded GifDrawable so image snaps can stop and restart their animation on
     * pause and resume.
     */
    private var animatedDrawable: GifDrawable? = null
    private lateinit var mCacheDataSourceFactory: DataSource.Factory

    /**
     * Registered on each new player in setupPlayer and removed in releasePlayer. It keeps the
     * progress bar in step with video playback.
     */
    private val playerListener = object: Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Whenever playback stops, for any reason, the segment freezes and the snap is
            // reported as seen together with the global stories-seen flag.
            if (!isPlaying) {
                binding.storyProgress.pause()
                viewModel.setSnapSeen(stories[currentStoryIndex], hasSeenStories())
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // Buffering pauses the bar, the gif and playWhenReady. READY re-enables touch and
            // resumes the video.
            if (playbackState == Player.STATE_BUFFERING) {
                pausePlayback()
            } else if (playbackState == Player.STATE_READY) {
                binding.viewOverlay.isEnabled = true
                enableTouchArea()
                playbackEnabled = true
                resumeVideo()
                // If autoAdvance was consumed earlier, the segment is already running and is only
                // resumed. Otherwise autoAdvance is cleared and a new segment starts, timed by the
                // player's duration.
                if (!autoAdvance) {
                    binding.storyProgress.resume()
                    viewModel.setSnapSeen(stories[currentStoryIndex], hasSeenStories())
                } else {
                    autoAdvance = false
                    // A hidden or paused fragment leaves autoAdvance cleared without starting a
                    // segment.
                    if (isResumed && isVisible) {
                        viewModel.markSnapViewed(currentStoryIndex)
                        binding.storyProgress.apply {
                            setSingleStoryDisplayTime(exoPlayer?.duration)
                            startStory(currentStoryIndex)
                        }
                    }
                }

            }
        }

    }

    companion object {
        /**
         * The index travels in the arguments bundle under "IndexOfSelectedStory", which
         * readArguments reads back. The callbacks are passed through the constructor.
         */
        fun newInstance(
            selectedIndexInStoryList: Int,
            invokeNext: (Int) -> Unit,
            invokePrevious: (Int) -> Unit,
            close: () -> Unit
        ): StoryDisplayFragment {
            val args = Bundle().apply {
                putInt("IndexOfSelectedStory", selectedIndexInStoryList)
            }
            return StoryDisplayFragment(invokeNext, invokePrevious, close)
                .apply { arguments = args }
        }
    }

    private fun readArguments() {
        // With no arguments, or no key, the index falls back to 0.
        selectedStoryIndex = arguments?.getInt("IndexOfSelectedStory", 0) ?: 0
    }

    /**
     * readArguments must run before the stories lookup. stories must be filled before
     * setupProgressBar, because the progress view's setup reads it.
     */
    override fun initViews() {
        super.initViews()
        readArguments()
        // selectedStoryIndex must be a valid index into getUserStories(), or this line throws.
        stories = viewModel.getUserStories()[selectedStoryIndex].snaps
        registerLiveDataObservers()
        miGestureDetector = GestureDetector(requireContext(), MapGestureListener(this))
        setupProgressBar()
        setTouchListeners()
    }

    /**
     * Picks the resume point: the first snap with seen false, else the last with sessionSeen, else
     * 0. Example: seen flags [true, true, false] give index 2. All snaps seen, with sessionSeen on
     * 0 and 1, gives index 1. The player is then rebuilt and the earlier bars filled. An image
     * segment starts here, while a video segment waits for STATE_READY.
     */
    private fun syncStoryProgress() {
        if (isResumed && isVisible) {
            currentStoryIndex = stories.firstOrNull { snap -> !snap.seen }?.let {
                stories.indexOf(it)
            } ?: stories.lastOrNull { it.sessionSeen }?.let {
                stories.indexOf(it)
            } ?: 0
            prepareCurrentStory()
            binding.storyProgress.apply {
                // At index 0 this passes -1.
                fillBarsUpTo(currentStoryIndex - 1)
                if (!stories[currentStoryIndex].isVideo) {
                    setSingleStoryDisplayTime(stories[currentStoryIndex].screenTimeLimit)
                    startStory(currentStoryIndex)
                }
            }
        } else {
            // Reached from onPause and whenever the fragment is hidden, where only the bar is
            // frozen.
            binding.storyProgress.pause()
        }
    }

    private fun registerLiveDataObservers() {
        // Collected only while the view is STARTED. Each emission makes the next READY start a new
        // segment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getStartOverState().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { autoAdvance = true }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike the flow above, this one is collected for the whole view lifetime, without a
            // STARTED gate.
            viewModel.getLocationFlow().collect {
                reverseGeocodeLocation(it)
            }
        }
    }

    /**
     * Converts a geographical location (latitude and longitude) into a human-readable address.
     *
     * This method uses Android's Geocoder API to perform reverse geocoding. For Android 13 (API 33) and above,
     * it uses a non-blocking approach with a callback. For older versions, it falls back to a blocking call.
     *
     * The resulting address is passed to the ViewModel.
     *
     * @param location The geographical Location object to be converted into an address. Can be null.
     */
    private fun reverseGeocodeLocation(location: Location?) {
        // A missing context or a null location returns without touching the stored address.
        val currentContext = context ?: return
        val geocoder = Geocoder(currentContext, Locale.getDefault())

        if (location == null) {
            return
        }

        try {
            when {
                // API 33+: Use non-blocking approach with callback
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    // At most one result is requested, and the listener forwards it to
                    // applyGeocodedAddress.
                    geocoder.getFromLocation(
                        location.latitude,
                        location.longitude,
                        1
                    ) { addresses ->
                        applyGeocodedAddress(addresses)
                    }
                }
                // API < 33: Fallback to blocking call, run off the main thread
                else -> {
                    // Launched on the view's lifecycle scope, so a pending lookup is cancelled
                    // when the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        try {
                            @Suppress("DEPRECATION")
                            val addresses = withContext(Dispatchers.IO) {
                                geocoder.getFromLocation(
                                    location.latitude,
                                    location.longitude,
                                    1
                                )
                            }
                            // A null or empty result stores a null address.
                            viewModel.setUserAddress(addresses?.firstOrNull())
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * An empty list stores null.
     */
    private fun applyGeocodedAddress(addresses: List<Address>) {
        viewModel.setUserAddress(addresses.firstOrNull())
    }

    /**
     * Builds a new cache-backed factory on every call, and FLAG_IGNORE_CACHE_ON_ERROR sends reads
     * to the network when the cache fails. KoinzApplication.cache must be non-null or this throws.
     * Both branches leave a freshly built player attached to the view with playerListener added.
     */
    private fun setupPlayer() {
        mCacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(KoinzApplication.cache!!)
            .setUpstreamDataSourceFactory(
                DefaultHttpDataSource.Factory()
                    .setAllowCrossProtocolRedirects(true)
            )
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        if (exoPlayer == null) {
            exoPlayer = ExoPlayer.Builder(requireContext())
                .setMediaSourceFactory(DefaultMediaSourceFactory(mCacheDataSourceFactory))
                .build()
        } else {
            exoPlayer?.release()
            exoPlayer = null
            exoPlayer = ExoPlayer.Builder(requireContext())
                .setMediaSourceFactory(DefaultMediaSourceFactory(mCacheDataSourceFactory))
                .build()
        }
        binding.playerView.player = exoPlayer
        exoPlayer?.addListener(playerListener)
    }

    /**
     * Stops playback and detaches the listener before release, so the released player raises no
     * more bar updates. Nulling the field lets setupPlayer and the optional calls elsewhere see
     * that no player exists.
     */
    private fun releasePlayer() {
        exoPlayer?.apply {
            playWhenReady = false
            stop()
            removeListener(playerListener)
            release()
        }
        exoPlayer = null
    }

    /**
     * With an empty list nothing is set up, so the progress view never calls back.
     */
    private fun setupProgressBar() {
        if (stories.isNotEmpty()) {
            binding.storyProgress.apply {
                setStoryCount(stories.size)
                setStoryPlayerListener(this@StoryDisplayFragment)
                checkCurrentStoryState()
            }
        }
    }

    private fun showDownloadError() {
        context?.let { context ->
            CommonUtils.showLongToast(
                context,
                getString(R.string.txt_download_error)
            )
        }
    }

    /**
     * Pauses the bar while loading. On success it resumes the segment, tints the background with
     * the image's average colour and marks the snap viewed. On failure it shows a toast and keeps
     * the bar paused, but re-enables touch so the user can move on.
     */
    private fun showStoryImage(index: Int) {
        binding.storyProgress.pause()
        stories[index].apply {
            viewModel.setSnapSeen(this, hasSeenStories())
        }

        val url: String = stories[index].mediaUrl

        (binding.ivImage as AppCompatImageView).loadImageInto(url, object: ImageLoadListener {
            override fun onImageLoaded(resource: Bitmap, drawable: Drawable) {
                playbackEnabled = true
                if (drawable is GifDrawable)
                    animatedDrawable = drawable
                // Called on both outcomes so a postponed enter transition is always started.
                startPostponedEnterTransition()

                if (isVisible && isResumed) {
                    binding.ivImage.setBackgroundColor(getAverageColor(resource))
                    fadeInViews(binding.storyProgress, binding.tvUsername)
                    binding.storyProgress.resume()
                    viewModel.markSnapViewed(index)
                    enableTouchArea()
                }
            }

            override fun onImageFailed() {
                startPostponedEnterTransition()
                showDownloadError()
                if (isVisible && isResumed) {
                    binding.storyProgress.pause()
                    viewModel.setSnapSeen(stories[index], hasSeenStories())
                }
                enableTouchArea()
            }
        })
    }

    /**
     * Binds the first snap and fetches its store only when the loaded store state belongs to
     * another store.
     */
    private fun checkCurrentStoryState() {
        if (stories.isEmpty()) {
            throw IllegalArgumentException("Provide list of URLs.")
        } else if (isResumed && isVisible) {
            val story = stories[0]
            binding.setViewModel(story)
            if (viewModel.getStoreState().value?.id != story.storeId) {
                viewModel.getStoreById(story.storeId)
            }
        }
    }

    /**
     * Always replaces the player. For a video, touch is disabled until STATE_READY re-enables it,
     * a preload is queued and the source is set.
     */
    private fun prepareCurrentStory() {
        setupPlayer()
        if (stories[currentStoryIndex].isVideo) {
            disableTouchArea()
            preloadVideo(stories[currentStoryIndex].mediaUrl)
            startVideoPlayback(stories[currentStoryIndex])
        }
    }

    private fun showStoryContent(story: SnapUiModel) {
        // Toggles between the image view and the player view. Image snaps also halt a
        // still-running video.
        if (story.isVideo) {
            startVideoPlayback(story)
            setGone(binding.ivImage)
            setVisible(binding.playerView)
        } else {
            if (exoPlayer?.isPlaying == true) {
                exoPlayer?.playWhenReady = false
            }
            setVisible(binding.ivImage)
            setGone(binding.playerView)
            showStoryImage(currentStoryIndex)
        }
    }

    /**
     * The sheet receives the current store state, which may be null, and the current snap id. The
     * session tab is then set to STORY.
     */
    private fun showStoryBottomSheet() {
        val orderingBottomSheetFragment = OrderingBottomSheetFragment.newInstance(
                viewModel.getStoreState().value, "Story", null,
                stories[currentStoryIndex].id
            )
        orderingBottomSheetFragment.show(childFragmentManager, orderingBottomSheetFragment.tag)
        OrderSession.selectedTab = HomeTab.STORY
    }

    /**
     * The gif is stopped only for an image snap that has already loaded, and the bar is paused
     * only while visible.
     */
    private fun pausePlayback() {
        if (!stories[currentStoryIndex].isVideo && playbackEnabled)
            animatedDrawable?.stop()
        if (isVisible)
            binding.storyProgress.pause()
        exoPlayer?.playWhenReady = false
    }

    private fun pauseStoryPlayback() {
        pausePlayback()
    }

    /**
     * Checks the shared cache's metadata for the default cache key. A negative content length
     * means the length is unknown, so the buffering spinner is always shown; a known length hides
     * it. Passing true to setMediaSource resets the position to the start.
     */
    private fun startVideoPlayback(story: SnapUiModel) {
        val videoUri: Uri = Uri.parse(story.mediaUrl)
        val cacheKey: String = CacheKeyFactory.DEFAULT.buildCacheKey(DataSpec(videoUri))
        // Throws if the cache or its metadata is null.
        val metadata: ContentMetadata = KoinzApplication.cache?.getContentMetadata(cacheKey)!!

        if (ContentMetadata.getContentLength(metadata) < 0L) {
            binding.playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)
        } else {
            binding.playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
        }

        val videoItem = MediaItem.fromUri(videoUri)
        val mediaSource = ProgressiveMediaSource.Factory(mCacheDataSourceFactory)
            .createMediaSource(videoItem)

        exoPlayer?.setMediaSource(mediaSource, true)
        exoPlayer?.prepare()
    }

    /**
     * The view model is shared with the host activity, so sibling fragments see the same stories
     * and store state.
     */
    override fun createViewModel(): StoryViewModel {
        return sharedViewModel<StoryViewModel>().value
    }

    /**
     * Touches in the left third go back, and all others go forward. Example: with an overlay 900
     * px wide, x < 300 seeks back. Going back from index 0 only seeks, because the guard skips
     * starting index -1. A previous video keeps touch disabled until its player is ready.
     */
    override fun onTouchDown(e: MotionEvent?) {
        autoAdvance = true
        binding.storyProgress.pause()
        // Stopping here means the next video is prepared from scratch, and autoAdvance lets its
        // READY start a new segment.
        exoPlayer?.stop()
        e?.let {
            if (e.x < (binding.viewOverlay.width.toFloat() / 3)) {
                binding.storyProgress.seekTo(currentStoryIndex)
                if (currentStoryIndex > 0 && currentStoryIndex < stories.size) {
                    if (!stories[currentStoryIndex - 1].isVideo) {
                        binding.storyProgress.setSingleStoryDisplayTime(stories[currentStoryIndex - 1].screenTimeLimit)
                    } else {
                        disableTouchArea()
                    }
                    binding.storyProgress.startStory(currentStoryIndex - 1)
                    viewModel.trackStoriesLast()
                }
            } else {
                binding.storyProgress.next()
                viewModel.trackStoriesAction()
            }
        }
    }

    /**
     * Only newState equal to 1 pauses the video and the gif. Other values change nothing.
     */
    fun onScrollStateChanged(newState: Int) {
        if (newState == 1) {
            exoPlayer?.playWhenReady = false
            animatedDrawable?.stop()
        }
    }

    /**
     * Reached through the gesture detector. It pauses everything and arms longPressed so the
     * finger's release resumes.
     */
    override fun onTouchUp(e: MotionEvent?) {
        longPressed = true
        pausePlayback()
    }

    /**
     * On Failure the label switches to the following text with a check icon, and the current snap
     * is marked followed. The label is hidden after 1000 ms on the fragment's own lifecycle scope.
     */
    override fun renderState(uiState: StoriesUiState) {
        when(uiState) {
            StoriesUiState.Failure -> {
                binding.tvLabel.text = getString(R.string.following)
                stories[currentStoryIndex].isFollowed = true
                binding.tvLabel
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_check_mini, 0, 0, 0
                    )
                lifecycleScope.launch {
                    delay(1000)
                    setGone(binding.tvLabel)
                }
            }
            else -> { /* Do nothing */ }
        }
    }

    /**
     * Uses one unique work name with KEEP, so while a preload is pending or running, new requests
     * are dropped even when their URL differs.
     */
    private fun preloadVideo(url: String) {
        val workManager = WorkManager.getInstance(requireContext())
        val request = VideoPreLoadingService.createWorkRequest(arrayOf(url))
        workManager.enqueueUniqueWork(
            "VideoPreloadWorker",
            ExistingWorkPolicy.KEEP,
            request
        )
    }

    /**
     * Mirrors pausePlayback, restarting the gif only for a loaded image snap.
     */
    private fun resumeAnimation() {
        if (!stories[currentStoryIndex].isVideo && playbackEnabled)
            animatedDrawable?.start()
    }
    /**
     * Playback is not started while the fragment is not resumed.
     */
    private fun resumeVideo() {
        if (isResumed)
            exoPlayer?.playWhenReady = true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListeners() {
        // handleTouch returns true, so the overlay consumes every touch event.
        binding.viewOverlay.setOnTouchListener { view, event ->
            handleTouch(view, event)
        }
        binding.cardContainer.setOnClickListener { onStoreActionClick(it) }
        binding.tvLabel.setOnClickListener { onFollowClick(it) }
        // Also triggered from handleTouch when a release lands in its region. It tears down the
        // player and closes.
        binding.ivImage.setOnClickListener { onCloseClick(it) }
    }

    /**
     * Toggles following for the current snap's store and records the click.
     */
    private fun onFollowClick(view: View) {
        stories[currentStoryIndex].apply {
            viewModel.followStore(storeId, !isFollowed)
            viewModel.trackStoreClick("Story", storeEnName, storeId)
        }
    }

    private fun onCloseClick(view: View) {
        releasePlayer()
        close()
    }

    /**
     * The gesture detector sees each event first, so onTouchDown and onTouchUp run before the
     * checks below. A release with x at or past the image's x and y at or above its y triggers the
     * close click. After a long press, release resumes the bar and the current media.
     */
    private fun handleTouch(v: View, event: MotionEvent): Boolean {
        miGestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            binding.storyProgress.pause()
        }
        if (event.action == MotionEvent.ACTION_UP) {
            if (event.x >= binding.ivImage.x && event.y <= binding.ivImage.y) {
                binding.ivImage.performClick()
            }
            if (longPressed) {
                longPressed = false
                if (isResumed) binding.storyProgress.resume()
                if (stories[currentStoryIndex].isVideo) {
                    resumeVideo()
                } else {
                    resumeAnimation()
                }
            }
        }
        return true
    }

    private fun onStoreActionClick(view: View) {
        // tapAllowed blocks further taps until onStoryVisible resets it. Each accepted tap
        // launches a collector on the fragment's lifecycle, which ends once the sheet opens.
        if (tapAllowed) {
            viewModel.setSnapClicked(stories[currentStoryIndex].id)
            viewModel.trackStoriesViewed()
            pauseStoryPlayback()
            lifecycleScope.launch {
                viewModel.getStoreState().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .distinctUntilChanged()
                    .firstOrNull {
                        // Compares against the store of the snap that is current when each value
                        // arrives. A flow that ends first returns without showing the sheet.
                        it != null && it.id == stories[currentStoryIndex].storeId
                    } ?: return@launch
                showStoryBottomSheet()
            }
        }
        // Runs even for rejected taps, so the flag stays cleared until onStoryVisible.
        tapAllowed = false
    }

    private fun enableTouchArea() {
        // Hidden fragments keep the overlay disabled.
        if (isVisible) {
            binding.viewOverlay.isEnabled = true
        }
    }

    private fun disableTouchArea() {
        binding.viewOverlay.isEnabled = false
    }

    /**
     * Resumes only after media is ready and while resumed and visible. It also re-allows store
     * taps.
     */
    fun onStoryVisible() {
        if (playbackEnabled && isResumed && isVisible) {
            binding.storyProgress.resume()
            tapAllowed = true
            if (stories[currentStoryIndex].isVideo) {
                resumeVideo()
            } else {
                resumeAnimation()
            }
        }
    }

    /**
     * Image snaps restart their segment with the snap's time limit. Video snaps reload their
     * source, and READY then drives the bar.
     */
    fun refreshCurrentStory() {
        binding.storyProgress.apply {
            if (!stories[currentStoryIndex].isVideo) {
                setSingleStoryDisplayTime(stories[currentStoryIndex].screenTimeLimit)
                startStory(currentStoryIndex)
            } else {
                startVideoPlayback(stories[currentStoryIndex])
            }
        }
    }

    /**
     * Receives every event posted to the default bus between onStart and onStop. Only two types
     * are acted on, and the flag written here is the one hasSeenStories reads.
     */
    @Subscribe
    fun onEventFired(event: Any) {
        when {
            event is BaseBottomSheetFragment -> {
                onStoryVisible()
            }
            event is StoriesNavigation.NavigationSingleton -> {
                context?.let {
                    putBoolean(it, "shared", "feature_stores_stories_seen", true)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_story_display

    override fun onPause() {
        // Cleared before the sync, so the pause path does not touch the gif, and onStoryVisible
        // stays inactive until media is ready again.
        playbackEnabled = false
        syncStoryProgress()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        syncStoryProgress()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // The player is released before super.onStop and rebuilt on the next resume through
        // syncStoryProgress.
        releasePlayer()
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called by the progress view as a segment begins. It fills the earlier bars, shows the media
     * and binds the snap, fetching its store only on a change. sessionSeen lets syncStoryProgress
     * resume here later.
     */
    override fun onStoryStarted(storyIndex: Int) {
        if (stories.isEmpty()) {
            throw IllegalArgumentException("Provide list of URLs.")
        } else if (isResumed && isVisible) {
            binding.storyProgress.fillBarsUpTo(storyIndex - 1)
            currentStoryIndex = storyIndex
            showStoryContent(stories[storyIndex])
            stories[storyIndex].apply {
                binding.setViewModel(this)
                if (viewModel.getStoreState().value?.id != this.storeId)
                    viewModel.getStoreById(storeId = this.storeId)
                sessionSeen = true
            }
        }
    }

    /**
     * Prepares the next snap before the progress view starts it. An image gets its display time,
     * and a video gets a preload. On the last snap nothing is prepared.
     */
    override fun onStoryCompleted(storyIndex: Int) {
        pausePlayback()
        autoAdvance = true

        if ((storyIndex + 1) < stories.size && isVisible) {
            if (!stories[storyIndex + 1].isVideo) {
                binding.storyProgress.setSingleStoryDisplayTime(
                    stories[storyIndex + 1].screenTimeLimit
                )
            } else {
                preloadVideo(stories[storyIndex + 1].mediaUrl)
            }
        }
    }

    override fun onStoriesFinished(isNext: Boolean) {
        // isNext picks which callback receives the current index.
        if (isNext) {
            invokeNextStory(currentStoryIndex)
        } else {
            invokePreviousStory(currentStoryIndex)
        }
    }

    /**
     * Reads the global flag from the "shared" preferences, and falls back to false when the
     * context is null or the flag is unset.
     */
    private fun hasSeenStories(): Boolean = context?.getBoolean2(
        "shared", "feature_stores_stories_seen", false
    ) ?: false
}
