/*
 * Offers contact options in a bottom sheet: cancel, send a support email, or open a page through
 * CommonUtils.createFacebookIntent. onCreateDialog attaches a show listener that finds the sheet's
 * container and keeps its BottomSheetBehavior, so cancel can slide the sheet to hidden instead of
 * dismissing it at once. Until that listener has run, behavior is null and cancel dismisses
 * directly. Both contact actions dismiss the sheet, launch their intent and track an event
 * labelled with the chosen destination. A screen-view event goes to FirebaseAnalytics whenever the
 * view is created.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics2.ScreenTargetNames
import app.binding.ContactUsSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import app.util2.CommonUtils
import tech.renlerex.shopx.R
import app.analytics.AppUtils

class ContactUsBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: ContactUsSheetBinding
    /**
     * Null until setupBottomSheet succeeds for the shown dialog.
     */
    private var behavior: BottomSheetBehavior<*>? = null

    private fun setupClickListeners() {
        binding.btnCancel.setOnClickListener { v -> onCancelClick(v) }
        binding.tvSendEmail.setOnClickListener { v -> onSendEmailClick(v) }
        binding.tvFacebookPage.setOnClickListener { v -> onFacebookPageClick(v) }
    }

    private fun onCancelClick(v: View) {
        if (behavior != null) {
            // BottomSheetDialog cancels itself once its sheet reaches the hidden state, so this
            // closes the dialog after the slide-down animation.
            behavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
        } else {
            dismiss()
        }
    }

    private fun onSendEmailClick(v: View) {
        dismiss()
        AppUtils.sendEmail(requireContext(),
                getString(R.string.email_subject_support),
                getString(R.string.shopx_support_email),
                "",
                getString(R.string.email_chooser_title))

        trackEvent("Send an e-mail")
    }

    private fun onFacebookPageClick(v: View) {
        dismiss()

        trackEvent("Facebook page")

        // If starting the activity throws, the exception is caught with no further action, and the
        // sheet has already been dismissed.
        try {
            requireActivity().startActivity(CommonUtils.createFacebookIntent(requireActivity().getPackageManager(), "https://www.facebook.com/SamplePage"))
        } catch (e: Exception) {
        }
    }

    private fun trackScreenView() {
        // The null check comes before requireActivity, which throws when the fragment has no
        // activity.
        if (activity != null) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, ScreenTargetNames.contactUsPopupScreen)
            FirebaseAnalytics.getInstance(requireActivity()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface -> setupBottomSheet(dialogInterface) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContactUsSheetBinding.inflate(inflater, container, false)
        trackScreenView()
        setupClickListeners()
        return binding.root
    }

    private fun setupBottomSheet(di: DialogInterface) {
        try {
            val bottomSheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)

            behavior = BottomSheetBehavior.from(bottomSheet!!)

            // The buttons are wired a second time here. The click lambdas read behavior only when
            // clicked, so this replaces them with equivalent handlers.
            setupClickListeners()
        } catch (e: Exception) {
            // Any failure here leaves behavior null, so cancel falls back to dismiss. The
            // exception message is logged under logTag.
            Log.d(logTag, e.message!!)
        }
    }

    companion object {
        private var logTag = "ContactUsBottomSheetFragment"
    }

    private fun trackEvent(destination: String) {
        // AnalyticsEvents builds the event from the destination label, "Send an e-mail" or
        // "Facebook page", and the shared Analytics instance tracks it.
        val faqScreenAnalyticsData = AnalyticsEvents.contactKoinzEvent(destination)
        Analytics.getInstance().trackEvent(faqScreenAnalyticsData)
    }
}
