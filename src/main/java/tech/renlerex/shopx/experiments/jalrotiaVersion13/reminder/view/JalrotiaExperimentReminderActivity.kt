/*
 * Shows a list of friends who can be sent a reminder and lets the user share the reminder message
 * through the system share sheet. The launching intent carries two parcelable friend lists and a
 * source label. initViews hands these to the view model, which emits a BindUiWithFriendsList
 * event; this activity turns that event into a sectioned RecyclerView. onShare stores the chosen
 * friend on the view model before opening the chooser, and logSocialChannel later reads that
 * friend to track the analytics event, so the two must run in that order. renderState is empty, so
 * the screen updates only from single events.
 */
package tech.renlerex.shopx.experiments.jalrotiaVersion13.reminder.view

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics3.EventValue
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BaseStoreListBinding
import app.dto.JalrotiaReminderFriendsResponse
import app.friends.FriendCountAdapter
import app.friends.FriendCountView
import app.friends.FriendListAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel
import sharing.ShareHandler
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseActivity
import tech.renlerex.shopx.broadcastReceivers.SocialChannelSelectorReceiver
import app.uimodel.JalrotiaPopupState
import app.uimodel.JalrotiaReminderFriendUiModel
import app.referral3.ReferralViewModel as JalrotiaExperimentReminderViewModel
import app.referral3.ReferralViewState as JalrotiaExperimentReminderUiState

class JalrotiaExperimentReminderActivity : BaseActivity<BaseStoreListBinding,
        JalrotiaExperimentReminderUiState,
        JalrotiaExperimentReminderViewModel>(), ShareHandler {

    /**
     * Each list gets its own FriendListAdapter instance so each ConcatAdapter section is backed by
     * separate data. Both are created lazily, on first use in showFriendLists.
     */
    private val appUserAdapter by lazy { FriendListAdapter(this) }
    private val nonAppUserAdapter by lazy { FriendListAdapter(this) }

    /**
     * Assigned only in showFriendLists, so reading it before the first friends event throws.
     */
    private lateinit var concatAdapter: ConcatAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_jalrotia_experiment_reminder
    }

    override fun createViewModel(): JalrotiaExperimentReminderViewModel {
        return getViewModel()
    }

    override val retainedState: Any? = null

    /**
     * Reads the extras into the view model, wires the back button and then starts collecting view
     * model events.
     */
    override fun initViews() {
        super.initViews()
        readIntentExtras()
        bindListeners()
        observeSingleEvents()
    }

    private fun bindListeners() {
        binding.secondImage.setOnClickListener(::onBackClicked)
    }

    /**
     * Calls trackOpen on the view model before leaving the screen.
     */
    private fun onBackClicked(view: View) {
        viewModel.trackOpen()
        onBackPressed()
    }

    override fun renderState(uiState: JalrotiaExperimentReminderUiState) {

    }

    /**
     * flowWithLifecycle runs collection only while the activity is at least STARTED. It cancels
     * collection when the activity drops below STARTED and restarts it when the activity returns.
     */
    private fun observeSingleEvents() {
        viewModel.singleEvents
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { event ->
                when (event) {
                    is JalrotiaPopupState.BindUiWithFriendsList -> {
                        showFriendLists(event.friendsOnKoinzList, event.friendsOutSideKoinzList)
                    }
                }
            }.launchIn(lifecycleScope)
    }

    private fun readIntentExtras() {
        val friendsOnKoinzList =
            intent.getParcelableArrayListExtra<JalrotiaReminderFriendsResponse>(
                EXTRA_FRIENDS_ON_KOINZ_LIST
            )
        val friendsOutsideKoinzList =
            intent.getParcelableArrayListExtra<JalrotiaReminderFriendsResponse>(
                EXTRA_FRIENDS_OUTSIDE_KOINZ_LIST
            )
        // A missing source extra falls back to the HOME label, the same default that newIntent
        // uses.
        val sourceOfOpen = intent.getStringExtra(EXTRA_SOURCE_OF_OPEN) ?: EventValue.HOME.label
        viewModel.setReferralItems(friendsOnKoinzList, friendsOutsideKoinzList, sourceOfOpen)
    }

    /**
     * Maps a channel string to an analytics label by case-sensitive substring tests, where the
     * first match wins. For example, "org.telegram.messenger" reaches the telegram test before the
     * messenger test and becomes "Telegram". Because only "Slack" is tested with a capital letter,
     * a lowercase "slack" string falls through to later tests.
     */
    fun logSocialChannel(socialChannel: String) {

        val channelName = when {
            socialChannel.contains("messaging") -> {
                "Message"
            }

            socialChannel.contains("whatsapp") -> {
                "Whatsapp"
            }

            socialChannel.contains("Slack") -> {
                "Slack"
            }

            socialChannel.contains("snapchat") -> {
                "Snapchat"
            }

            socialChannel.contains("imo") -> {
                "IMO"
            }

            socialChannel.contains("telegram") -> {
                "Telegram"
            }

            socialChannel.contains("messenger") -> {
                "Messenger"
            }

            socialChannel.contains("twitter") -> {
                "Twitter"
            }

            else -> {
                "Other"
            }
        }

        // When no friend has been stored by onShare, selected is null and nothing is tracked.
        viewModel.selected?.let { selectedFriend ->

            Analytics.getInstance().trackEvent(
                AnalyticsEvents.sentSocialReminderEvent(
                    senderPhone = viewModel.customer?.phoneNumber,
                    receiverPhone = selectedFriend.phoneNumber,
                    shareNote = selectedFriend.jalrotiaReminderMessage,
                    points = selectedFriend.points.toLong(),
                    storeName = selectedFriend.jalrotiaReminderStoreUiModel.name.resolve(this.applicationContext)
                        ?: "",
                    storeId = selectedFriend.jalrotiaReminderStoreUiModel.id,
                    socialChannel = channelName
                )
            )

        }
    }


    override fun onShare(
        socialShareMessage: String,
        selectedFriend: JalrotiaReminderFriendUiModel?
    ) {
        // Stored first so that logSocialChannel can attach this friend to the analytics event once
        // a channel is picked.
        viewModel.selected = selectedFriend

        // Plain-text ACTION_SEND. The broadcast PendingIntent uses request code 0 with
        // FLAG_UPDATE_CURRENT, so each share reuses one PendingIntent. FLAG_IMMUTABLE is added
        // only on API 23 and above.
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, socialShareMessage)
        shareIntent.type = "text/plain"

        // The receiver is told which channel the user picked in the chooser
        startActivity(
            Intent.createChooser(
                shareIntent,
                null,
                PendingIntent.getBroadcast(
                    this, 0,
                    Intent(this, SocialChannelSelectorReceiver::class.java),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    else PendingIntent.FLAG_UPDATE_CURRENT
                ).intentSender
            )
        )
    }

    /**
     * Builds the sections in a fixed order: non-app users first, then app users, each as a count
     * header followed by its rows. An empty list drops its whole section. For example, with 0
     * non-app users and 3 app users, the list shows one APP_USER header with count 3 and three
     * rows.
     */
    private fun showFriendLists(
        appUsers: List<JalrotiaReminderFriendUiModel>,
        nonAppUsers: List<JalrotiaReminderFriendUiModel>
    ) {
        binding.recyclerView.run {
            // A fresh ConcatAdapter on each call keeps sections from piling up when the event
            // arrives again.
            concatAdapter = ConcatAdapter()
            if (nonAppUsers.isNotEmpty()) {
                concatAdapter.addAdapter(
                    FriendCountAdapter(
                        nonAppUsers.size,
                        FriendCountView.FriendType.NON_APP_USER
                    )
                )
                concatAdapter.addAdapter(nonAppUserAdapter)
            }
            if (appUsers.isNotEmpty()) {
                concatAdapter.addAdapter(
                    FriendCountAdapter(
                        appUsers.size,
                        FriendCountView.FriendType.APP_USER
                    )
                )
                concatAdapter.addAdapter(appUserAdapter)
            }

            // Both lists are submitted even when their section was left out of the ConcatAdapter.
            appUserAdapter.submitList(appUsers)
            nonAppUserAdapter.submitList(nonAppUsers)
            adapter = concatAdapter
            layoutManager =
                LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            // The guard keeps repeated calls from stacking extra dividers.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    DividerItemDecoration(
                        this.context,
                        LinearLayoutManager.VERTICAL
                    )
                )
            }
        }
    }

    /**
     * The extra keys are private, so newIntent is the only builder whose keys match what
     * readIntentExtras reads.
     */
    companion object {

        private const val EXTRA_SOURCE_OF_OPEN = "EXTRA_SOURCE_OF_OPEN"
        private const val EXTRA_FRIENDS_ON_KOINZ_LIST: String = "EXTRA_FRIENDS_ON_KOINZ_LIST"
        private const val EXTRA_FRIENDS_OUTSIDE_KOINZ_LIST: String =
            "EXTRA_FRIENDS_OUTSIDE_KOINZ_LIST"

        fun newIntent(
            context: Context,
            friendsOnKoinzList: List<JalrotiaReminderFriendsResponse>,
            friendsOutsideKoinzList: List<JalrotiaReminderFriendsResponse>,
            sourceOfOpen: String = EventValue.HOME.label
        ): Intent =
            Intent(context, JalrotiaExperimentReminderActivity::class.java).apply {
                // The lists are copied into ArrayList because putParcelableArrayListExtra takes an
                // ArrayList.
                putParcelableArrayListExtra(
                    EXTRA_FRIENDS_ON_KOINZ_LIST,
                    ArrayList(friendsOnKoinzList)
                )
                putParcelableArrayListExtra(
                    EXTRA_FRIENDS_OUTSIDE_KOINZ_LIST,
                    ArrayList(friendsOutsideKoinzList)
                )
                putExtra(EXTRA_SOURCE_OF_OPEN, sourceOfOpen)
            }
    }
}
