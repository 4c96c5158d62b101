/*
 * Shows the shopper's next gift, either progress toward a locked one or a won one, and sends a tap
 * on it into the ordering screen of the gift's store. Each Success state from the shared view
 * model rebinds the header, the subtitle and one of two included layouts. A tap is ignored until
 * the view model holds a selected gift. It then checks location permission and asks for it if
 * needed, records the action through the view model, and opens CustomerMainActivity in a fresh
 * task while finishing the host activity.
 */
package whatsnext

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.analytics3.UserAction
import com.bumptech.glide.Glide
import app.util2.CommonUtils
import app.binding.ShapedImageBinding
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import whatsnext.presentation.WhatsNextGiftUiModel
import whatsnext.presentation.WhatsNextGiftViewModel
import whatsnext.presentation.WhatsNextUiState
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseFragment
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import app.analytics.AppUtils
import app.analytics.setGone
import app.analytics.setVisible

class GiftContainerFragment :
    BaseFragment<ShapedImageBinding, WhatsNextUiState, WhatsNextGiftViewModel>() {

    /**
     * Written only by checkLocationPermission; the field is set but its value only steers that one
     * call.
     */
    private var locationPermissionGranted: Boolean = false

    override fun createViewModel(): WhatsNextGiftViewModel {
        // Shared with the host activity, so other fragments there see the same selected gift and
        // state.
        return getSharedViewModel<WhatsNextGiftViewModel>()
    }

    override fun renderState(state: WhatsNextUiState) {
        when (state) {
            is WhatsNextUiState.Success -> {
                // Called on every Success before the views are rebound; non-Success states leave
                // the views as they are.
                viewModel.onGiftDismissed()
                bindNextGift(state.giftUiModel)
            }
            else -> {
            }
        }
    }

    override fun getLayoutId() = R.layout.whats_next_gift_container_fragment

    override fun initViews() {
        setupRootClick()
    }

    private fun setupRootClick() {
        binding.root.setOnClickListener { onContainerClicked() }
    }

    private fun onContainerClicked() {
        // A tap does nothing while no gift is selected.
        viewModel.selectedGift?.let {
            checkLocationPermission()
        }
    }

    private fun bindNextGift(gift: WhatsNextGiftUiModel?) {
        val giftType = gift?.type
        // The texts are set even for a null gift, which takes the else branches and shows the
        // redeem wording.
        setHeaderText(giftType)
        setSubtitle(giftType, gift?.remainingPriceWithCurrency)
        when {
            gift == null -> {

            }
            // A gift whose type is null matches neither branch, so both included layouts keep
            // their earlier visibility.
            gift.type == WhatsNextGiftUiModel.GiftLockState.LOCKED_GIFT -> {
                bindLockedGift(gift)
            }
            gift.type == WhatsNextGiftUiModel.GiftLockState.UNLOCKED_GIFT -> {
                bindUnlockedGift(gift)
            }
        }
    }

    private fun setHeaderText(giftLockState: WhatsNextGiftUiModel.GiftLockState?) {
        binding.titleText.text = when (giftLockState) {
            WhatsNextGiftUiModel.GiftLockState.LOCKED_GIFT -> getString(R.string.order_now_and_unlock_your_gift)
            else -> getString(R.string.order_now_and_redeem_gift)
        }
    }

    private fun setSubtitle(
        giftLockState: WhatsNextGiftUiModel.GiftLockState?,
        remainingPriceWithCurrency: String?
    ) {
        // Only the locked text takes an argument; a null remaining price is passed as is into the
        // format.
        binding.descriptionText.text = when (giftLockState) {
            WhatsNextGiftUiModel.GiftLockState.LOCKED_GIFT -> getString(
                R.string.complete_order_to_earn_gift,
                remainingPriceWithCurrency
            )
            else -> getString(R.string.make_order_to_win_gift)
        }
    }

    private fun bindLockedGift(gift: WhatsNextGiftUiModel) {
        // Exactly one of the two included layouts is visible after binding, so the locked and won
        // views never overlap.
        binding.includedSecond.root.setGone()
        binding.includedFirst.root.setVisible()
        val giftProgress = binding.includedFirst
        // Joins an empty prefix, the formatted points with a trailing space, and the "to earn"
        // text with the gift name. Locale.ENGLISH keeps the digits Western whatever the device
        // language.
        giftProgress.tvGiftRemainingPointsWithName.text = CommonUtils.boldMiddleSubstring(
            "",
            "${
                String.format(
                    Locale.ENGLISH,
                    getString(R.string.points_only),
                    gift.remainingPoints
                )
            } ",
            getString(R.string.to_earn, gift.giftName)
        )
        // The bar takes the precomputed value straight from the model; the text below shows the
        // raw points, e.g. 40 of 100.
        giftProgress.progressBarGift.progress = gift.progress
        giftProgress.tvProgress.text = String.format(
            Locale.ENGLISH,
            getString(R.string.gift_progress),
            gift.userPoints,
            gift.giftPoints
        )
        // Image paths are appended to a fixed base address, and the placeholder is used both while
        // loading and on failure.
        Glide.with(this).load("https://api-core.example//${gift.giftImage}")
            .placeholder(R.drawable.ic_gift_item_placeholder)
            .error(R.drawable.ic_gift_item_placeholder)
            .into(giftProgress.ivGiftImage)
        giftProgress.tvStoreName.text =
            getString(R.string.from_placeholder, gift.storeLocalizedName)
        Glide.with(this).load("https://api-core.example//${gift.storeImage}")
            .placeholder(R.drawable.ic_no_image)
            .error(R.drawable.ic_no_image)
            .into(giftProgress.ivStoreImage)
    }

    private fun bindUnlockedGift(gift: WhatsNextGiftUiModel) {
        binding.includedFirst.root.setGone()
        binding.includedSecond.root.setVisible()
        val giftWon = binding.includedSecond
        giftWon.giftName.text = gift.giftName
        Glide.with(this).load("https://api-core.example//${gift.giftImage}")
            .placeholder(R.drawable.ic_gift_item_placeholder)
            .error(R.drawable.ic_gift_item_placeholder)
            .into(giftWon.giftImage)
        giftWon.storeName.text = gift.storeLocalizedName
        Glide.with(this).load("https://api-core.example//${gift.storeImage}")
            .placeholder(R.drawable.ic_no_image)
            .error(R.drawable.ic_no_image)
            .into(giftWon.storeImage)
    }

    private fun trackGiftAction(giftLockState: WhatsNextGiftUiModel.GiftLockState?) {
        // Anything other than LOCKED_GIFT, including a null type, counts as an order.
        val userAction = if (giftLockState == WhatsNextGiftUiModel.GiftLockState.LOCKED_GIFT) {
            UserAction.UNLOCK_A_GIFT
        } else {
            UserAction.ORDER_A_GIFT
        }
        viewModel.selectGift(userAction)
    }

    private fun navigateToStore() {
        // The action is recorded before navigation, whether or not permission was granted.
        trackGiftAction(viewModel.selectedGift?.type)
        openCustomerMain(
            viewModel.selectedGift?.storeId.orEmpty(),
            viewModel.selectedGift?.storeHasEnablePickService != false,
            viewModel.selectedGift?.storeEnName.orEmpty()
        )
    }

    private fun openCustomerMain(
        store_id: String,
        storeHasEnablePickService: Boolean,
        storeName: String
    ) {
        val intent = Intent(context, CustomerMainActivity::class.java)
        // Clearing the task drops the current back stack, so Back from the store screen does not
        // return here.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        intent.putExtra("bundle_key_default_tab", AppUtils.HomeTab.ORDERING.name)
        intent.putExtra("store_id", store_id)
        // The store name is sent only when the pick service is enabled.
        if (storeHasEnablePickService) {
            intent.putExtra("store_name", storeName)
        }
        startActivity(intent)
        // The host activity is finished as well, in case it outlives the cleared task.
        context?.let {
            if (it is Activity) {
                it.finish()
            }
        }
    }

    // Navigation continues whether or not the permission was granted
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            navigateToStore()
        }

    private fun checkLocationPermission() {
        // Checked on every tap, so a permission revoked in settings is asked for again.
        locationPermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        if (!locationPermissionGranted) {
            permissionLauncher.launch(android.Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            navigateToStore()
        }
    }

    companion object {
        fun newInstance() = GiftContainerFragment()
    }
}
