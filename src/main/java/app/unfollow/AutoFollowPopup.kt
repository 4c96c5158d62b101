/*
 * Shows a bottom sheet telling the user they now follow a store, with the store badge, up to three
 * gift images and a bold HTML title. onCreate copies the store fields from the arguments;
 * onSetupObservers then sends tracking, fills the views and wires the buttons. The secondary
 * button stacks an UnfollowConfirmationFragment in a child container, and onPositionChanged pops
 * it again. Closing the sheet, by its own button or through onVisibilityChanged, marks the store
 * unfollowed unless the checkbox is ticked, then goes back in the activity.
 */
package app.unfollow

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.commit
import app.analytics3.EventValue
import app.binding.ProfileCardBinding
import app.callbacks.QuantityListener
import app.followstore.FollowStoreViewModel
import app.followstore.FollowUiState
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseBottomSheetFragment

class AutoFollowPopup : BaseBottomSheetFragment<ProfileCardBinding, FollowUiState, FollowStoreViewModel>(), QuantityListener {

    private lateinit var storeName: String
    private lateinit var storeArName: String
    private lateinit var storeId: String
    private lateinit var storeImage: String
    private var giftsImages: ArrayList<String>? = null

    override fun getLayoutId() = R.layout.fragment_auto_follow_popup

    override fun createViewModel(): FollowStoreViewModel = viewModel<FollowStoreViewModel>().value

    /**
     * Left empty, so state changes from the view model never update this popup; it only calls the
     * view model.
     */
    override fun renderState(uiState: FollowUiState) {}

    /**
     * Reads the lateinit store fields, so it relies on onCreate having filled them from the
     * arguments first.
     */
    override fun onSetupObservers() {
        super.onSetupObservers()
        viewModel.trackOrderTracking(storeName, storeId)
        setupDescription()
        bindClickListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key missing from the bundle becomes "". If the fragment has no arguments at all,
        // the lateinit fields stay unset and the first read of one throws.
        arguments?.let {
            storeId = it.getString("storeid", "")
            storeName = it.getString("storename", "")
            storeArName = it.getString("storearname", "")
            storeImage = it.getString("storeimage", "")
            giftsImages = it.getStringArrayList("giftsimages")
        }
    }

    private fun bindClickListeners() {
        binding.secondaryButton.setOnClickListener(this::openChildFragment)
        binding.actionButton.setOnClickListener(this::onDismissClick)
    }

    /**
     * The bundle uses the same lowercase keys this popup reads, plus a fixed position of 0 and the
     * auto-followed source label.
     */
    private fun openChildFragment(view: View?) {
        val bundle = Bundle().apply {
            putString(
                "source",
                EventValue.AUTO_FOLLOWED_POPUP.label
            )
            putString("storename", storeName)
            putString("storearname", storeArName)
            putString("storeid", storeId)
            putInt("position", 0)
        }
        // The back stack entry lets onPositionChanged remove the confirmation again with
        // popBackStack.
        childFragmentManager.commit {
            setReorderingAllowed(true)
            add(
                R.id.child_fragment_container,
                UnfollowConfirmationFragment::class.java,
                bundle,
                null
            )
            addToBackStack(null)
        }
    }

    private fun onDismissClick(view: View) {
        // An unticked checkbox means the follow is undone, so the click is tracked and followed is
        // set to false. A ticked one only closes the sheet.
        if (!binding.selectCheckBox.isChecked) {
            viewModel.trackStoreClick(storeName, storeId)
            viewModel.setFollowed(false)
        }
        requireActivity().onBackPressed()
    }

    private fun setupDescription() {
        binding.setBadge(storeImage)
        // Only the first three gift images are shown
        giftsImages?.forEachIndexed { index, element ->
            when (index) {
                0 -> binding.setName(element)
                1 -> binding.setSubtitle(element)
                2 -> binding.setPhone(element)
            }
        }

        // Appends the store name and the followers-only features as HTML
        val htmlString = StringBuilder(binding.titleText.text.toString()).insert(
            binding.titleText.text.length,
            " <b>${storeName}</b>${getText(R.string.auto_followed_rest_of_text)} <b>${getText(R.string.followers_only)}</b> ${getText(R.string.features_offers_more)}"
        ).toString()

        // Inserting at the text's own length is an append. For a title "You follow", the result is
        // "You follow <b>name</b>…" followed by the two resource strings. API 24 and up pass the
        // legacy flag, and older versions use the one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.titleText.text = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.titleText.text = Html.fromHtml(htmlString)
        }
    }

    /**
     * Same handling as the dismiss button: unfollow unless the checkbox is ticked, then go back.
     */
    override fun onVisibilityChanged(visibility: Boolean, currentSelectionIndex: Int, position: Int) {
        if (!binding.selectCheckBox.isChecked) {
            viewModel.trackStoreClick(storeName, storeId)
            viewModel.setFollowed(false)
        }
        requireActivity().onBackPressed()
    }

    override fun onPositionChanged(position: Int) {
        childFragmentManager.popBackStack()
    }

    companion object
}
