package reward

/** Told when the user taps the reward part of the order summary (OrderRewardSummaryView). */
interface RewardHandler {
    fun onRewardClick()
}
