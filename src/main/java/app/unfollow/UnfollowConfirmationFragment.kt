/*
 * Bottom sheet that shows a message ending with a store's name, plus two buttons, backed by a
 * store follow view model. Store details and a list position arrive as fragment arguments in
 * onCreate, and the listener is resolved from the parent fragment or the host in onAttach. The
 * secondary button sends a follow request with false and logs a share event, while the primary
 * button only reports the position to the listener. View model states then lock the buttons while
 * loading, pass the response's follow status and count back with the position on success, or
 * unlock the buttons and show a toast on error.
 */
package app.unfollow

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.binding.DualButtonBinding
import app.followstore.FollowStoreViewModel
import app.followstore.FollowUiState
import app.util2.CommonUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseBottomSheetFragment
import app.callbacks.QuantityListener as OnUnfollowConfirmed

class UnfollowConfirmationFragment :
    BaseBottomSheetFragment<DualButtonBinding, FollowUiState, FollowStoreViewModel>() {

    private var position: Int = 0
    private var storeName: String? = null
    private var storeArName: String? = null
    /**
     * Assigned only when arguments exist, and set to an empty string if the id key is missing.
     * Arguments must therefore be supplied, or the secondary button's handler throws on its first
     * read.
     */
    private lateinit var storeId: String
    private lateinit var unfollowListener: OnUnfollowConfirmed
    private var source: String? = null

    private fun bindClickListeners() {
        binding.secondaryButton.setOnClickListener { view ->
            onFollowClick(view)
        }
        binding.primaryButton.setOnClickListener {
            onUnfollowClick(it)
        }
    }

    private fun onFollowClick(view: View) {
        viewModel.followStore(storeId, false)
        viewModel.trackShare(source, storeName, storeId)
    }

    private fun onUnfollowClick(view: View) {
        unfollowListener.onPositionChanged(position)
    }

    override fun onSetupObservers() {
        super.onSetupObservers()
        // Uses the Arabic name only when the app language code is exactly "ar"; every other
        // language uses storeName.
        if (CommonUtils.getAppLanguage(requireContext()) == "ar") {
            binding.messageView.append(" $storeArName")
        } else {
            binding.messageView.append(" $storeName")
        }
        bindClickListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the interface takes precedence over the host. If
        // neither implements it, the cast on context throws ClassCastException.
        unfollowListener = parentFragment as? OnUnfollowConfirmed ?: context as OnUnfollowConfirmed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            position = getInt(POSITION)
            storeName = getString(STORE_NAME)
            storeArName = getString(STORE_AR_NAME)
            storeId = getString(ARG_STORE_ID, "")
            source = getString(SOURCE)
        }
    }

    override fun createViewModel(): FollowStoreViewModel {
        return getViewModel()
    }

    override fun renderState(uiState: FollowUiState) {
        // Branches are checked in order, so a state with loading set is treated as loading even if
        // success or error is also set. A state with none of the three set changes nothing.
        when {
            uiState.loading -> {
                binding.primaryButton.isClickable = false
                binding.secondaryButton.isClickable = false
            }
            uiState.success -> {
                uiState.followResponse?.let {
                    // Writes the position taken from the arguments into the response before
                    // passing it on, so the listener receives that position alongside the follow
                    // status and count.
                    it.position = position
                    unfollowListener.onVisibilityChanged(
                        it.isFollowed,
                        it.followersCount,
                        it.position
                    )
                }
            }
            uiState.error -> {
                // Re-enables both buttons that the loading branch made unclickable, so they can be
                // tapped again.
                binding.primaryButton.isClickable = true
                binding.secondaryButton.isClickable = true
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.error_follow),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object {
        private const val POSITION = "position"
        private const val STORE_NAME = "storename"
        private const val STORE_AR_NAME = "storearname"
        private const val ARG_STORE_ID = "storeid"
        private const val SOURCE = "source"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_unfollow_confirmation
    }

}
