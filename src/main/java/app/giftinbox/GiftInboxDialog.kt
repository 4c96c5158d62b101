/*
 * Shows one store gift message in a popup and lets the user redeem it. newInstance packs the store
 * and message into the arguments, onCreate copies them into fields, and onCreateView inflates the
 * binding, observes the view model, wires the buttons, fills the views and logs analytics. A
 * redeem click sends the gift id to GiftInboxViewModel, and the observed result goes to
 * onRedemptionResult, which either shows the code or restores the button. Other classes can call
 * matchesGift to test which gift is shown and showDone to switch the popup to its finished look.
 */
package app.giftinbox

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.AppUtils
import app.analytics2.AnalyticsEventNames
import app.analytics2.FirebaseEventLogger
import app.analytics2.ScreenTargetNames
import app.binding.GiftRedeemPopupBinding
import app.errors.ErrorDispatcher
import app.util2.CommonUtils
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import data.resource.Resource
import gift.GiftRedemptionCode
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.RedeemableProduct as GiftInboxGiftItem
import tech.renlerex.shopx.data.models.NamedImage as GiftInboxGiftVoucher
import tech.renlerex.shopx.data.models.ThreadMessage
import kotlin.math.abs

class GiftInboxDialog : DialogFragment() {
    /**
     * Both data fields are filled only from the arguments bundle in onCreate and stay null when
     * newInstance was given nulls.
     */
    private var store: Store? = null
    private var giftMessage : ThreadMessage? = null
    /**
     * Set in onCreateView, and every helper dereferences it with !!, so none of them may run
     * before inflation.
     */
    private var binding: GiftRedeemPopupBinding? = null
    private var viewModel: GiftInboxViewModel? = null

    private fun bindClickListeners() {
        binding!!.redeemButton.setOnClickListener { view -> onRedeemClicked(view) }
        binding!!.closeButton.setOnClickListener { view -> onCloseClicked(view) }
    }

    /**
     * A request is sent only when the message has a gift with an id, and its outcome arrives later
     * through the observer from setupViewModel.
     */
    private fun onRedeemClicked(view: View) {
        binding!!.redeemButton.startLoading()

        if(giftMessage?.gift == null) {
            return
        }
        if(giftMessage?.gift?.id != null) {
            viewModel!!.redeemGift(giftMessage!!.gift!!.id!!)
        }
    }
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * The result of millisToDays is made absolute for the count label, but the signed value picks
     * the wording: for example, -2 gives the label count 2 and still takes R.string.expires,
     * because -2 <= 1, while 3 takes expires_after.
     */
    private fun updateExpiry() {
        val expirationTimestamp = giftMessage?.gift?.statusTimeOffset
        if(expirationTimestamp == null) {
            // With no expiry offset, both expiry views are hidden rather than left showing layout
            // text.
            binding!!.expirationIcon.visibility = View.GONE
            binding!!.expirationDuration.visibility = View.GONE
        } else {
            val expirationRemaining = CommonUtils.millisToDays(expirationTimestamp)
            val daysRemaining: Int = (abs(expirationRemaining ?: 0L)).toInt()
            val expirationStr = CommonUtils.formatCountLabel(
                daysRemaining,
                requireContext().getString(R.string.today_string),
                requireContext().getString(R.string.tomorrow_string),
                requireContext().getString(R.string.day_string),
                requireContext().getString(R.string.days_string)
            )
            if(expirationRemaining!! <= 1) {
                binding!!.expirationDuration.text = requireContext().getString(R.string.expires, expirationStr)
            } else {
                binding!!.expirationDuration.text = requireContext().getString(R.string.expires_after, expirationStr)
            }

        }
    }
    /**
     * The type string picks the icons and the class the gift is cast to, and any other type leaves
     * the name blank and the logo on its placeholder.
     */
    private fun bindGiftDetails() {
        var giftImage = ""
        var giftName = ""
        val giftType = giftMessage!!.gift?.type

        when(giftType) {
            "menu_item" -> {
                binding!!.giftTypeIcon.setImageResource(R.drawable.ic_white_gift_opened)
                binding!!.redemptionGiftTypeIcon.setImageResource(R.drawable.ic_purple_gift_opened)
                // The cast assumes that a "menu_item" gift is a RedeemableProduct, and any other
                // class here throws ClassCastException.
                val gift = giftMessage?.gift as GiftInboxGiftItem
                giftImage = gift.image ?: ""
                giftName = gift.name ?: ""
            }
            "voucher" -> {
                binding!!.giftTypeIcon.setImageResource(R.drawable.ic_white_discount)
                binding!!.redemptionGiftTypeIcon.setImageResource(R.drawable.ic_purple_discount)
                val gift = giftMessage?.gift as GiftInboxGiftVoucher
                giftImage = gift.image ?:""
                giftName = gift.name ?: ""
            }
        }
        // An empty image path skips the network load, and Glide shows the same oval drawable while
        // loading or on failure.
        if(!giftImage.isNullOrEmpty()) {
            Glide.with(this)
                .load("https://api-core.example//" + giftImage)
                .placeholder(R.drawable.oval_f09440)
                .error(R.drawable.oval_f09440)
                .into(binding!!.giftLogo)
        } else {
            binding!!.giftLogo.setImageResource(R.drawable.oval_f09440)
        }

        binding!!.giftName.text = giftName
    }
    private fun bindCreatedText() {
        binding!!.messageText.text = giftMessage!!.text
        val context = this.context
        if(context != null) {
            // createdSince is negated before it is passed to formatTimeAgo, and expiry is only
            // bound while the fragment has a context.
            binding!!.redemptionDate.text = AppUtils.formatTimeAgo(-1 * giftMessage!!.createdSince, context)
            updateExpiry()
        }
    }
    private fun bindContent() {
        // Bind store details
        if(store != null) {
            // The store logo is loaded only when a store was passed, and the views that depend on
            // the gift are skipped entirely when there is none.
            Glide.with(this)
                .load("https://api-core.example//" + store!!.storeImage)
                .placeholder(R.drawable.store_image_placeholder)
                .error(R.drawable.store_image_placeholder)
                .into(binding!!.storeLogo)
        }

        if(giftMessage?.gift == null) return
        bindGiftDetails()
        bindCreatedText()
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so the same view model and its pending result outlive a
        // configuration change.
        viewModel = ViewModelProvider(this).get(GiftInboxViewModel::class.java)

        // Observing with viewLifecycleOwner stops delivery once the dialog's view is destroyed.
        viewModel!!.redemptionResult.observe(viewLifecycleOwner) { result ->
            onRedemptionResult(result)
        }
    }

    private fun onRedemptionResult(result: Resource<GiftRedemptionCode>) {
        // Only the error and success states change the UI, and any other state of the Resource is
        // ignored.
        if(result.isError) {
            binding!!.redeemButton.revertLoading()
            ErrorDispatcher.Builder().build().handleError(activity, result.error)
        } else if(result.isSuccess) {
            binding!!.redemptionCode.text = result.data!!.code
            binding!!.redemptionCode.visibility = View.VISIBLE

            binding!!.actionLabel.text = getString(R.string.give_code_to_cashier)

            binding!!.redeemButton.finishLoading()
            // INVISIBLE keeps the button's space, so the layout does not shift when the code
            // appears.
            binding!!.redeemButton.visibility = View.INVISIBLE
        }
    }
    private fun logScreenView() {
        // A custom event is always logged, but the standard SCREEN_VIEW event is logged only while
        // attached, because requireActivity would throw otherwise.
        FirebaseEventLogger.logEvent(context, AnalyticsEventNames.openedRedeemPopupGiftInbox, Bundle())
        if (activity != null) {
            val bundle = Bundle()
            bundle.putString(
                FirebaseAnalytics.Param.SCREEN_NAME,
                ScreenTargetNames.redeemGiftPopupScreen
            )
            FirebaseAnalytics.getInstance(requireActivity()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }
    private fun applyDoneState() {
        binding!!.closeButton.text = this.getString(R.string.Done_string)
        binding!!.redemptionCode.visibility = View.GONE
        binding!!.redeemButton.visibility = View.INVISIBLE

        binding!!.actionLabel.visibility = View.GONE
        binding!!.completedIcon.visibility = View.VISIBLE
    }

    /* Lifecycle functions */
    private fun restoreArguments(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // The keys must match the ones written by newInstance.
            store = savedInstanceState.getParcelable<Parcelable>("store") as Store?
            giftMessage = savedInstanceState.getParcelable<Parcelable>("gift_inbox_message") as ThreadMessage?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields come from the fragment arguments, which the framework keeps across
        // recreation.
        restoreArguments(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GiftRedeemPopupBinding.inflate(inflater)
        setupViewModel()
        bindClickListeners()
        bindContent()
        logScreenView()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases whatever the redeem button holds once its view is gone.
        binding!!.redeemButton.dispose()
    }

    override fun onResume() {
        super.onResume()

        // Full-width dialog with a transparent window background
        val window = dialog?.window
        window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.decorView.background.alpha = 0
        }
    }
    /* Public methods */

    fun matchesGift(storeId: String, giftId: String): Boolean {
        // Throws NullPointerException when the store or the message is null, and returns false
        // when the message has no gift, because null never equals giftId.
        return store!!.id == storeId && giftMessage!!.gift?.id == giftId
    }

    /**
     * May be called from any thread: it does nothing when detached and otherwise posts the UI
     * change to the main thread.
     */
    fun showDone() {
        if(activity == null) return
        requireActivity().runOnUiThread { applyDoneState() }
    }

    companion object {
        /**
         * Either argument may be null, and the dialog then shows only the parts it has.
         */
        fun newInstance(store: Store?, giftInboxMessage: ThreadMessage?): GiftInboxDialog {
            val args = Bundle()
            args.putParcelable("store", store)
            args.putParcelable("gift_inbox_message", giftInboxMessage)
            val fragment = GiftInboxDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
