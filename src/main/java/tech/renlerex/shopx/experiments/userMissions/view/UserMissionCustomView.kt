/*
 * Shows a user's mission as a card that starts hidden and is driven by two flows from a view model
 * shared with the hosting activity. Once attached, it collects mission updates and timer ticks. A
 * STARTED mission fills in the header, completed count, progress bar and step checkboxes. An
 * ACHIEVED mission shows the claim area, and tapping it opens the reward dialog. ENDED or CLAIMED
 * missions, and null timer ticks, hide the card. The context must be a FragmentActivity, which
 * also serves as the LifecycleOwner.
 */
package tech.renlerex.shopx.experiments.userMissions.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.binding.UserMissionLayoutBinding
import app.data.Resource
import dialogs.CertainStoreResponse
import java.util.Locale
import kotlinx.coroutines.Job
import app.missions.PromoCodeDialog as RewardDialog
import app.missions.Timer as ProgressStats
import app.missions.UserMissionViewModel as StoriesViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.UserMission
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion
import app.util2.toSpannedHtml

class UserMissionCustomView : ConstraintLayout {
    private val binding: UserMissionLayoutBinding = UserMissionLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    // View model scoped to the hosting activity
    @OptIn(KoinInternalApi::class)
    private val viewModel: StoriesViewModel by (context as FragmentActivity).let { activity ->
        ViewModelLazy(
            StoriesViewModel::class,
            { activity.viewModelStore },
            { KoinViewModelFactory(StoriesViewModel::class, activity.getKoinScope()) }
        )
    }
    /**
     * Read again on every access, so the answer can change once markIntroPopupShown has run.
     */
    private val shouldShowIntroAnimation get() = viewModel.shouldShowIntroPopup(context)

    /**
     * Kept so cancelJobs can stop the collectors; each attach replaces both references.
     */
    private var missionJob: Job? = null
    private var progressJob: Job? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Cancels the state flow collectors started in [observeStateFlows].
     */
    fun cancelJobs() {
        missionJob?.cancel()
        progressJob?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Collectors start on every attach, and launchWhenStarted pauses them while the lifecycle
        // is below STARTED.
        observeStateFlows()
    }

    private fun observeStateFlows() {
        missionJob = (context as LifecycleOwner).lifecycleScope.launchWhenStarted {
            // Only Resource.Success with non-null data updates the card; other states leave it as
            // it is.
            viewModel.missionState.collect { mission ->
                (mission as? Resource.Success)?.data?.let {
                    setCurrentMission(it)
                    // A mission without an end date starts the timer with 0L.
                    viewModel.startTimer(it.endDate ?: 0L)
                }
            }
        }
        progressJob = (context as LifecycleOwner).lifecycleScope.launchWhenStarted {
            viewModel.timer.collect { stats  ->
                stats?.let { updateStats(it) }?:run { hideMissionCard() }
            }
        }
    }

    private fun showRewardDialog(promo: OrderPromotion) {
        val rewardDialog = RewardDialog.newInstance(promo)
        rewardDialog.show((context as FragmentActivity).supportFragmentManager, RewardDialog.TAG)
    }

    private fun setMissionHeader(days: Int?, giftName: String?) {
        // Locale.US fixes how the day count is formatted, and the result is parsed as HTML, so the
        // string resource may carry markup.
        binding.textViewMissionHeader.text = String.format(
            Locale.US,
            context.getString(R.string.mission_header),
            days,
            giftName
        ).toSpannedHtml()
    }

    private fun updateStats(stats: ProgressStats) {
        binding.missionTimer.days.text = stats.days.toString()
        binding.missionTimer.hours.text = stats.hours.toString()
        binding.missionTimer.minutes.text = stats.minutes.toString()
        binding.missionTimer.seconds.text = stats.seconds.toString()
    }

    private fun setCurrentMission(it: UserMission) {
        when (it.status) {
            ("ACHIEVED") -> {
                // Throws a NullPointerException if an ACHIEVED mission has no promo.
                setUserAchievedMission(it.promo!!)
            }

            ("STARTED") -> {
                setUserStartedMission(it)
            }

            ("ENDED"), ("CLAIMED") -> {
                hideMissionCard()
            }

            else -> {}
        }
    }

    private fun setUserAchievedMission(promo: OrderPromotion) {
        binding.root.visibility = View.VISIBLE
        showClaimButton()
        hideBadge()
        bindClickListener(promo)
    }

    private fun setUserStartedMission(userMission: UserMission) {
        binding.root.visibility = View.VISIBLE
        setMissionHeader(userMission.durationInDays, userMission.giftName)
        setNumOfPeopleCompletedMission(userMission.numOfPeopleCompleted)
        setMissionProgress(userMission.progress)
        // A null ordersCount counts as 0; for example, 1 checks only the first step, while 2 or
        // more checks both. Nothing here unchecks a box.
        if ((userMission.ordersCount ?: 0) >= 1) checkFirstStep()
        if ((userMission.ordersCount ?: 0) >= 2) checkSecondStep()
    }

    private fun handleCardClick(
        card: UserMissionCustomView,
        promo: OrderPromotion,
        clickedView: View
    ) {
        // When this is true, the intro dialog comes first and its callback opens the reward
        // dialog; otherwise the reward dialog opens directly.
        if (card.shouldShowIntroAnimation) {
            card.triggerIntroAnimation()

            val dialog = CertainStoreResponse.newInstance {
                card.showRewardDialog(promo)
            }

            dialog.show(
                (card.context as FragmentActivity).supportFragmentManager,
                CertainStoreResponse::class.java.simpleName
            )
        } else {
            card.showRewardDialog(promo)
        }
    }

    private fun triggerIntroAnimation() {
        // Records that the intro popup was shown, which can change later reads of
        // shouldShowIntroAnimation.
        viewModel.markIntroPopupShown(context)
    }

    private fun hideBadge() {
        binding.constraintLayoutMission.visibility = View.GONE
    }

    private fun checkFirstStep() {
        binding.firstOrderCheckbox.apply { isChecked = true }
    }

    private fun checkSecondStep() {
        binding.secondOrderCheckbox.apply { isChecked = true }
    }

    private fun hideMissionCard() {
        binding.root.visibility = View.GONE
    }

    private fun showClaimButton() {
        binding.constraintLayoutGift.visibility = View.VISIBLE
    }

    private fun bindClickListener(promo: OrderPromotion) {
        binding.constraintLayoutGift.setOnClickListener {
            // Passes this card so the handler can reach its context and view model.
            handleCardClick(this, promo, it)
        }
    }

    private fun setMissionProgress(progress: Int?) {
        // Keeps a minimum visible fill of 5: null or 0 shows 5, while 40 stays 40.
        binding.progressBar.progress = progress?.coerceAtLeast(5) ?: 5
    }

    private fun setNumOfPeopleCompletedMission(numOfPeopleCompleted: String?) {
        binding.textViewPeopleCompletedMission.text =
            context.getString(R.string.people_completed_mission, numOfPeopleCompleted)
    }

    init {
        // The card stays hidden until a STARTED or ACHIEVED mission arrives.
        binding.root.visibility = View.GONE
    }
}
