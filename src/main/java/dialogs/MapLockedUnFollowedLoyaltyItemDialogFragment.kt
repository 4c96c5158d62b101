/*
 * Shows a bottom-anchored dialog for a locked loyalty gift that offers to follow the store and,
 * for items whose followers are shown, how close the store's points are to the item's cost. Store
 * and item come from arguments read in onCreate, and setupViews wires the taps, binds the loyalty
 * state and logs a screen view. A follow tap asks the fragment-scoped StoreMainViewModel to toggle
 * following, and renderState reacts to each FollowUiState. Clicks are blocked while loading; on
 * success the store is updated, an event is posted, the host is told and the dialog closes two
 * seconds later.
 */
package dialogs

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.analytics2.ScreenTargetNames
import app.binding.RoadProgressLayoutBinding
import app.callbacks.FilterDialogListener
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import app.followstore.FollowUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ordering3.StoreMainViewModel
import app.push.StoreFollowEvent
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseDialogFragment
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import app.analytics3.EventValue
import app.analytics.setInvisible
import app.analytics.setVisible
import kotlin.math.roundToInt
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class MapLockedUnFollowedLoyaltyItemDialogFragment : BaseDialogFragment<RoadProgressLayoutBinding, FollowUiState, StoreMainViewModel>() {

    private var store: Store? = null
    private var loyaltyItem: LoyaltyItem? = null

    /**
     * Taken from the host context in onAttach, which must implement FilterDialogListener;
     * onToggled receives each successful follow change.
     */
    private var callback: FilterDialogListener? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_map_locked_un_followed_loyalty_item_dialog
    }

    override fun setupViews() {
        super.setupViews()

        bindClickListeners()
        bindLoyaltyState()

        if (activity != null) {
            val logScreenName = Bundle()
            logScreenName.putString("screen_name", ScreenTargetNames.lockedGiftPopupScreen)
            FirebaseAnalytics.getInstance(requireActivity()).logEvent("screen_view", logScreenName)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as FilterDialogListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setupViews, so store and loyaltyItem are already set when bindLoyaltyState
        // reads them.
        readArguments(arguments)
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog

        val window = dialog?.window

        // Re-applied on every resume: full width with content height, a transparent window
        // background so the layout's own shape shows, cancel on outside tap and a bottom
        // animation.
        if (dialog != null && window != null) {
            window.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            window.decorView.background.alpha = 0
            dialog.setCanceledOnTouchOutside(true)
            window.setWindowAnimations(R.style.BottomAnimation)
        }
    }

    //region Action Bindings
    private fun bindClickListeners(){
        binding.actionButton.setOnClickListener { onCloseClicked(it) }
        // Tapping the content container, not a separate button, starts the follow toggle.
        binding.contentContainer.setOnClickListener { onFollowClicked(it) }
    }

    private fun onCloseClicked(v : View?){
        dismiss()
    }

    private fun onFollowClicked(v : View?){
        // Sends the opposite of the store's current follow flag; renderState writes the new flag
        // back, so the next tap toggles from the updated value.
        store?.let { viewModel.followStore(it.id, !it.isFollowed) }
    }
    //endregion

    //region View Model
    // View model owned by this fragment, its factory resolved from the dependency scope
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun createViewModel(): StoreMainViewModel {
        // The owner is this fragment, so the view model lives in the dialog's own store and is
        // cleared with it; value is read at once rather than left lazy.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val factoryProducer: () -> ViewModelProvider.Factory = {
            KoinViewModelFactory(StoreMainViewModel::class, getKoinScope(), null, null)
        }
        return createViewModelLazy(
            StoreMainViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = factoryProducer
        ).value
    }

    private fun bindLoyaltyState() {
        // Nothing is bound, not even the image, unless store, item and context are all present.
        if (store == null || loyaltyItem == null || context == null) {
            return
        }

        loyaltyItem?.let { loyalty ->
            if (loyalty.followerVisibility == "visible") {
                binding.actionButton.setBackgroundResource(R.drawable.high_gray_background)
                binding.actionButton.setTextColor(ContextCompat.getColor(requireContext(), R.color._1c1c1e))
                binding.actionButton.text = requireContext().getString(R.string.gotit)
                setVisible(binding.ivAmbassadorCoin)

                // The progress bar appears only while the item costs more points than the store
                // holds.
                if (loyalty.points!! > store?.points!!) {

                    setVisible(binding.roadHorizontalProgressBar)
                    setVisible(binding.dividerView)

                    // Ratio of store points to item points; for example 30 of 120 gives 0.25.
                    val stepsLeft: Float = if (loyalty.points!! > 0) {
                        store?.points!!.toFloat() / loyaltyItem?.points!!.toFloat()
                    } else {
                        1.0f
                    }

                    // Rounds to two decimals with a 0.1 floor: 0.25 stays 0.25, while 4 of 200
                    // gives 0.02, which is raised to 0.1 so some progress always shows.
                    val percentage = maxOf(0.1f, ((stepsLeft * 100).roundToInt() / 100.0f))

                    binding.roadHorizontalProgressBar.setProgressPercentage(percentage)
                    // Uses the store's colour only when it is set and non-empty; otherwise the bar
                    // keeps its own colour.
                    if (store?.backgroundColor != null && store!!.backgroundColor!!.isNotEmpty()) {
                        binding.roadHorizontalProgressBar.setProgressColor(Color.parseColor(store?.backgroundColor))
                    }
                }
            }
            // The image loads for every item, inside or outside the visible branch, with the same
            // placeholder shown while loading and on error.
            Glide.with(this)
                .load("https://api-core.loyalty.example//" + loyalty.image)
                .placeholder(R.drawable.ic_gift_item_placeholder)
                .error(R.drawable.ic_gift_item_placeholder)
                .into(binding.civPhoto)
        }

    }

    override fun renderState(state: FollowUiState) {
        // Blocks both tap targets while a follow request is in flight so it cannot be sent twice;
        // the error branch makes them tappable again.
        if (state.loading) {
            binding.contentContainer.isClickable = false
            binding.nextButton.isClickable = false
        } else if (state.success) {
            // A success without a followResponse changes nothing and keeps the dialog open.
            state.followResponse?.let {
                // Followed shows nextButton in place of the container; unfollowed swaps them back.
                if (it.isFollowed) {
                    setInvisible(binding.contentContainer)
                    setVisible(binding.nextButton)
                } else {
                    setVisible(binding.contentContainer)
                    setInvisible(binding.nextButton)
                }

                //Track Analytics
                val eventLabel = EventValue.FOLLOWERS_GIFT.label
               viewModel.trackStoreEvent( eventLabel, store?.name )

                // Writing the response back into the shared Store keeps the next toggle in
                // onFollowClicked and the follower count in step with the latest result.
                store?.isFollowed = it.isFollowed
                store?.followersCount = it.followersCount

                // Posted on the default EventBus so other subscribers can refresh their own follow
                // state for this store.
                org.greenrobot.eventbus.EventBus.getDefault().post(StoreFollowEvent(storeId = store?.id ?: "", currentIsFollowed = it.isFollowed))
                callback?.onToggled(it.isFollowed, it.followersCount, 0)
                // Leaves the new follow state visible for two seconds; lifecycleScope cancels the
                // dismiss if the fragment is destroyed first, but not once the app is in the
                // background, where its state may already be saved.
                lifecycleScope.launch {
                    delay(2000)
                    dismissAllowingStateLoss()
                }
            }
        } else if (state.error) {
            binding.contentContainer.isClickable = true
            binding.nextButton.isClickable = true
            Toast.makeText(requireContext(), resources.getString(R.string.error_follow), Toast.LENGTH_SHORT).show()
        }
    }

    //endregion

    //region Data Bindings
    private fun readArguments(arguments: Bundle?) {
        arguments?.let {
            // Keys match those written by create; either value may be null, which makes
            // bindLoyaltyState skip all binding.
            store = it.getParcelable("store")
            loyaltyItem = it.getParcelable("loyalty_item")
        }
    }
    //endregion


    companion object MapLockedUnFollowedLoyaltyItemDialogFragmentFactory {
        @JvmField
        val tag = MapLockedUnFollowedLoyaltyItemDialogFragment::class.simpleName

        /**
         * Only puts the two values in the arguments; the host listener comes from onAttach rather
         * than from here.
         */
        fun create(store: Store?, loyaltyItem: LoyaltyItem?): MapLockedUnFollowedLoyaltyItemDialogFragment {
            val bundle = Bundle()
            bundle.putParcelable("store", store)
            bundle.putParcelable("loyalty_item", loyaltyItem)
            val dialog = MapLockedUnFollowedLoyaltyItemDialogFragment()
            dialog.arguments = bundle
            return dialog
        }
    }

}
