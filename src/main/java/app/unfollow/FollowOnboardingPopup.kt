/*
 * Shows a follow-related bottom sheet whose visible buttons and texts depend on a "type" argument
 * ("explore", "follow" or "unfollow") and a remote config value. onAttach takes both callbacks
 * from the host context, and onSetupObservers then reads the arguments, tracks, lays out the
 * views, binds clicks and stores a per-user flag. Following a store goes through the view model.
 * renderState gates the buttons while loading, reports success to the host and posts a
 * StoreFollowEvent. Most exits run dismissWithAnimation, which tells the host to dismiss only
 * after the slide-out animation ends.
 */
package app.unfollow

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.fragment.app.commit
import app.analytics3.EventValue
import app.binding.CustomDialogBinding
import app.callbacks.FilterDialogListener
import app.callbacks.QuantityListener
import app.callbacks.TextSelectListener
import app.followstore.FollowStoreViewModel
import app.followstore.FollowUiState
import app.push.StoreFollowEvent
import app.util2.CommonUtils
import app.util2.getString2
import app.util2.putBoolean
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseBottomSheetFragment

class FollowOnboardingPopup : BaseBottomSheetFragment<CustomDialogBinding, FollowUiState, FollowStoreViewModel>(), QuantityListener {

    private lateinit var viewType: String
    private lateinit var storeArName: String
    private lateinit var storeEnName: String
    private lateinit var storeId: String
    private lateinit var source: String

    /**
     * Both callbacks are cast from the host in onAttach, so they exist before any click or state
     * can use them.
     */
    private lateinit var listener: TextSelectListener
    private lateinit var followListener: FilterDialogListener

    override fun getLayoutId() = R.layout.follow_onboarding_popup

    override fun createViewModel(): FollowStoreViewModel = viewModel<FollowStoreViewModel>().value

    override fun renderState(uiState: FollowUiState) {
        // Loading is checked first, so a state with loading set never reaches the success or error
        // branch. While loading, the follow button and the title link cannot be clicked.
        if (uiState.loading) {
            binding.tertiaryButton.isClickable = false
            binding.titleText.isClickable = false
        } else if (uiState.success) {
            // A success state without a follow response changes nothing and leaves the popup open.
            uiState.followResponse?.let {
                followListener.onToggled(it.isFollowed, it.followersCount, it.position)
                EventBus.getDefault().post(StoreFollowEvent())
                dismissWithAnimation()
            }
        } else if (uiState.error) {
            // Clicks come back on error so the user can retry.
            binding.tertiaryButton.isClickable = true
            binding.titleText.isClickable = true
            Toast.makeText(requireContext(), resources.getString(R.string.error_follow), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSetupObservers() {
        super.onSetupObservers()
        // The arguments must be read before the tracking call because it uses source, storeEnName
        // and storeId.
        readArguments(arguments)
        viewModel.trackFollowSuccess(source, storeEnName, storeId)

        setupViewsForType()
        bindClickListeners()
        persistUserId()
    }

    private fun readArguments(bundle: Bundle?) {
        // Keys here are camel case, unlike the lowercase keys in the bundle passed to the child. A
        // null bundle leaves every lateinit field unset.
        if (bundle != null) {
            viewType = bundle.getString("type", "")
            storeEnName = bundle.getString("storeEnName", "")
            storeArName = bundle.getString("storeArName", "")
            storeId = bundle.getString("storeId", "")
            source = bundle.getString("source", "")
        }
    }

    // Marks this popup as shown for the current user
    private fun persistUserId() {
        // The stored user id is used as the preference key itself, so each user id gets its own
        // true flag in the "shared" file.
        val userId = requireContext().getString2("shared", "userid", "")
        requireContext().putBoolean("shared", userId, true)
    }

    private fun setupViewsForType() {
        // Only the app language "ar" picks the Arabic name; every other language uses the English
        // one.
        val isArabic = CommonUtils.getAppLanguage(requireContext()) == "ar"
        val name = if (isArabic) {
            storeArName
        } else {
            storeEnName
        }

        // append adds to the layout's text, so the name follows the existing wording. Any other
        // type hides nothing and appends nothing.
        when (viewType) {
            "explore" -> {
                binding.subtitleText.append(resources.getText(R.string.favourtie))
                binding.tertiaryButton.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.neutralButton.visibility = View.GONE
            }
            "follow" -> {
                binding.subtitleText.append(" $name ")
                binding.tertiaryButton.append(" $name ")
                binding.titleText.visibility = View.GONE
                binding.neutralButton.visibility = View.GONE
                binding.primaryButton.visibility = View.GONE
                binding.secondaryButton.visibility = View.GONE
            }
            "unfollow" -> {
                binding.subtitleText.append(" $name ")
                binding.titleText.append(" $name ")
                binding.tertiaryButton.visibility = View.GONE
                binding.primaryButton.visibility = View.GONE
                binding.secondaryButton.visibility = View.GONE
            }
        }
        // Only "points" or "gifts" replace the images and texts; any other value keeps the layout
        // defaults.
        if (viewModel.getRemoteConfigString() == "points") {
            binding.imageView.setImageResource(R.drawable.ic_points_green)
            binding.iconView.setImageResource(R.drawable.special_features)
            binding.descriptionText.text = resources.getText(R.string.extra_point)
            binding.messageText.text = resources.getText(R.string.customized_features)
        } else if (viewModel.getRemoteConfigString() == "gifts") {
            binding.imageView.setImageResource(R.drawable.ic_gift_fill)
            binding.iconView.setImageResource(R.drawable.special_features)
            binding.descriptionText.text = resources.getText(R.string.extra_gifts)
            binding.messageText.text = resources.getText(R.string.customized_features)
        }
    }

    /**
     * Primary, neutral and the close icon all track and dismiss. Tertiary follows the store, and
     * the title text opens the unfollow confirmation.
     */
    private fun bindClickListeners() {
        binding.secondaryButton.setOnClickListener(this::onFollowClick)
        binding.primaryButton.setOnClickListener(this::onUnfollowClick)
        binding.tertiaryButton.setOnClickListener(this::onFollowStoreClick)
        binding.titleText.setOnClickListener(this::onOpenChildClick)
        binding.neutralButton.setOnClickListener(this::onUnfollowButtonClick)
        binding.closeIcon.setOnClickListener(this::onUnfollowTextClick)
    }

    private fun onFollowClick(view: View) {
        // Hands the "follow" choice to the host through the text-select callback and leaves
        // dismissing to the host.
        viewModel.trackFollowRestaurantsPopup(storeId)
        listener.onTextSelected("follow")
    }

    private fun onUnfollowClick(view: View) {
        viewModel.trackFollowStart(source, storeEnName, storeId)
        dismissWithAnimation()
    }

    private fun onFollowStoreClick(view: View) {
        // The result comes back through renderState, which dismisses on success.
        followStore()
    }

    private fun onOpenChildClick(view: View) {
        openChildFragment()
    }

    private fun onUnfollowButtonClick(view: View) {
        viewModel.trackFollowStart(source, storeEnName, storeId)
        dismissWithAnimation()
    }

    private fun onUnfollowTextClick(view: View) {
        viewModel.trackFollowStart(source, storeEnName, storeId)
        dismissWithAnimation()
    }

    /**
     * Child fragment back stack entry lets onPositionChanged pop the confirmation again.
     */
    private fun openChildFragment() {
        val bundle = Bundle().apply {
            putString("source", EventValue.AUTO_FOLLOWED_POPUP.label)
            putString("storename", this@FollowOnboardingPopup.storeEnName)
            putString("storearname", this@FollowOnboardingPopup.storeArName)
            putString("storeid", this@FollowOnboardingPopup.storeId)
            putInt("position", 0)
        }
        childFragmentManager.commit {
            setReorderingAllowed(true)
            add(
                R.id.unfollow_container,
                UnfollowConfirmationFragment::class.java,
                bundle,
                null
            )
            addToBackStack(null)
        }
    }

    override fun onVisibilityChanged(visibility: Boolean, currentSelectionIndex: Int, position: Int) {
        // Forwards the child's values unchanged as follow state, follower count and position, then
        // closes.
        followListener.onToggled(visibility, currentSelectionIndex, position)
        dismissWithAnimation()
    }

    override fun onPositionChanged(position: Int) {
        childFragmentManager.popBackStack()
    }

    private fun dismissWithAnimation() {
        // followListener.onDismiss runs only from onAnimationEnd, so the host removes the sheet
        // after the slide-out finishes rather than cutting it short.
        val dismissAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_down).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    followListener.onDismiss()
                }
            })
        }
        binding.contentContainer.startAnimation(dismissAnim)
    }

    private fun followStore() {
        // Passes true to follow the store and tracks with the follow-restaurants-popup label,
        // using the English name.
        viewModel.followStore(storeId, true)
        viewModel.trackUnfollow(
            EventValue.FOLLOW_RESTAURANTS_POPUP.label,
            storeEnName,
            storeId
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement both TextSelectListener and FilterDialogListener;
        // otherwise a cast throws ClassCastException here.
        listener = context as TextSelectListener
        followListener = context as FilterDialogListener
    }

    companion object
}
